/*
 * An empty class: it declares no fields, methods or constructor.
 */
package com.velnovik.snake;

public class Assets {

}
