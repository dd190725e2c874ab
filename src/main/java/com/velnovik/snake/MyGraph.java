/*
 * Wraps a JGraphT undirected simple graph with String vertices; the copy constructor shares the
 * other object's graph rather than copying it.
 */
package com.velnovik.snake;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;

public class MyGraph
{
    public UndirectedGraph <String, DefaultEdge> g;
    public MyGraph ()
    {
        g = new SimpleGraph <String, DefaultEdge> (DefaultEdge.class);
    }
    public MyGraph (MyGraph G)
    {
        this.g = G.g;
    }
}
