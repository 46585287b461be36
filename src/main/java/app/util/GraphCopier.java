package app.util;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.GraphCopyFactory;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a means to easily create copies of graphs, subgraphs or subsets of graphs.
 * When copying subsets or subgraphs, any edge will be recreated only, if its source and target node both
 * are recreated as well.
 *
 * @see #copyGraph(Graph,NodeCursor)
 *
 */
public class GraphCopier
{
  /**
   * The flags are read on each copy call when the factory is wrapped, so changing them affects
   * only later copies.
   */
  private CopyFactory copyFactory;
  private boolean copyLabelFlag;
  private boolean copyDataFlag;
  private boolean copyStyleFlag;

  /**
   * Creates a new clone instance that uses a default factory
   * to manufacture new entities.
   */
  public GraphCopier()
  {
    // All copy flags start as false.
    this.copyFactory = new GraphCopyFactory();
  }

  public boolean isCopyDataFlag()
  {
    return copyDataFlag;
  }

  /**
   * If set to true, this instance will create a {@link DataCopyFactory}
   * to wrap the copy factory.
   *
   * @param copyData set to true to wrap the copy factory, else set false
   */
  public void setCopyDataFlag(boolean copyData)
  {
    this.copyDataFlag = copyData;
  }

  public boolean isCopyStyleFlag()
  {
    return copyStyleFlag;
  }

  /**
   * When set to true, this instance will create
   * a {@link StyleCopyFactory}
   * to wrap the copy factory.
   *
   * @param copyStyleFlag set to true to wrap the copy factory, else set false
   */
  public void setCopyStyleFlag(boolean copyStyleFlag)
  {
    this.copyStyleFlag = copyStyleFlag;
  }

  public boolean isCopyLabelFlag()
  {
    return copyLabelFlag;
  }

  /**
   * If true, this instance will create a {@link KeyedCopyFactory } for each
   * data key of the source graph to wrap the copy factory.
   *
   * @param copyLabelFlag set to true to wrap the copy factory, else set false
   */
  public void setCopyLabelFlag(boolean copyLabelFlag)
  {
    this.copyLabelFlag = copyLabelFlag;
  }

  /**
   * Creates a new clone instance that uses the provided <code>copyFactory</code>
   * to manufacture new entities.
   *
   * @param copyFactory the factory that will be used to create new elements
   * @throws NullPointerException if <code>copyFactory</code> is <code>null</code>
   */
  public GraphCopier(CopyFactory copyFactory)
  {
    if (copyFactory == null)
    {
      throw new NullPointerException("copyFactory");
    }
    this.copyFactory = copyFactory;
  }

  /**
   * Copies all nodes of <code>original</code> and the edges between them into <code>target</code>.
   */
  public NodeList copySubgraph(Graph original, Graph target)
  {
    // Copies every node of original, plus the edges between them, into target.
    return copyInto(original, getNodeCursor(original), target);
  }

  /**
   * Copies the whole graph into a new graph.
   */
  public Graph copy(Graph original)
  {
    return copyGraph(original, getNodeCursor(original));
  }

  /**
   * Creates a copy of a <code>graph</code> that contains the nodes given by <code>selection</code>
   * and the edges between them.
   *
   * @param graph       the original
   * @param selection   the subset of nodes from <code>graph</code> that will be copied, next
   *                    to the edges between them
   * @return a reference to the new graph
   */
  public Graph copyGraph(Graph graph,
                                NodeCursor selection)
  {
    // The factory is wrapped first, so the target graph is also created by the wrapped factory.
    CopyFactory factory = wrapFactory(copyFactory, graph);
    Graph targetGraph = createGraph(factory, graph);
    copyCore(factory, graph, selection, null, targetGraph);
    return targetGraph;
  }

  /**
   * returns the CopyFactory instance to use for the {@link #copy } method.
   *
   * @return the CopyFactory instance to use for the {@link #copy } method.
   */
  public CopyFactory getCopyFactory()
  {
    return copyFactory;
  }

  /**
   * The factory to use to create the target graph instance and the target instances
   * for copying other elements of the source graph.
   *
   * @param copyFactory set a non null CopyFactory instance to use in the {@link #copy } method.
   */
  public void setCopyFactory(CopyFactory copyFactory)
  {
    // Together with both constructors, this keeps copyFactory non-null.
    if (copyFactory == null)
    {
      throw new NullPointerException();
    }
    this.copyFactory = copyFactory;
  }

  /**
   * Creates a new graph instance that is used as the target graph
   * in {@link #copyGraph(Graph, NodeCursor)}.
   * <p>
   * The default implementation does this by using the <code>factory</code>'s
   * {@link CopyFactory#createGraph()} method.
   * </p>
   *
   * @param factory           the object that creates new elements from
   *                          <code>sourceGraph</code>
   * @param sourceGraph       the graph object that is to be copied
   * @return a concrete <code>Graph</code> instance to be used as container for
   *         the newly created elements
   */
  protected Graph createGraph(CopyFactory factory,
                                    Graph sourceGraph)
  {
    return factory.createGraph();
  }

  /**
   * Builds a fresh chain for each copy, so copyFactory itself is never changed. With all flags set
   * and data keys k1 and k2, the chain is Keyed(k2, Keyed(k1, Style(Data(delegate)))). Data keys
   * come from the source graph only.
   */
  private CopyFactory wrapFactory(CopyFactory delegate, Graph copySource)
  {
    CopyFactory factory = delegate;
    if (copyDataFlag)
    {
      factory = new DataCopyFactory(factory);
    }
    if (copyStyleFlag)
    {
      factory = new StyleCopyFactory(factory);
    }
    if (copyLabelFlag)
    {
      Object[] dataKeys = copySource.dataKeys();
      for (int i = 0; i < dataKeys.length; i++)
      {
        factory = new KeyedCopyFactory(factory, dataKeys[i]);
      }
    }
    return factory;
  }

  /**
   * Copies all nodes given by <code>nodes</code> and all edges of <code>graph</code> between them
   * into <code>target</code>.
   *
   * @param graph       the source graph
   * @param nodes       the cursor over the nodes that should be cloned
   * @param target      the graph that will get the copies of the nodes
   * @return the set of newly created nodes added to <code>target</code> as a result of this copy
   *         operation.
   */
  public NodeList copyInto(Graph graph,
                               NodeCursor nodes,
                               Graph target)
  {
    CopyFactory factory = wrapFactory(copyFactory, graph);
    return copyCore(factory, graph, nodes, null, target);
  }

  public NodeList copyInto(Graph graph,
                               NodeCursor nodes,
                               EdgeCursor edges,
                               Graph target)
  {
    CopyFactory factory = wrapFactory(copyFactory, graph);
    return copyCore(factory, graph, nodes, edges, target);
  }

  /**
   * Fixed order: preCopy, all nodes, then edges, then postCopy. Edges are handled only after every
   * node copy is in the map.
   */
  private NodeList copyCore(CopyFactory factory,
                                Graph sourceGraph,
                                NodeCursor nodes,
                                EdgeCursor edges,
                                Graph targetGraph)
  {
    // Runs before any element is created, using the wrapped factory.
    prepareInto(factory, sourceGraph, targetGraph);
    NodeList copiedNodes = new NodeList();
    // keeps a mapping from nodes of the original graph to new nodes
    Map originalToCopiedNode = createNodeMap();
    // keeps a mapping from edges of the original graph to new edges
    Map originalToCopyEdge = createEdgeMap();
    if (sourceGraph == targetGraph)
    {
      // in case of copy into the original graph, avoid concurrent modifications by using a snapshot
      nodes = new NodeList(nodes).nodes();
    }

    // The cursor is not rewound here, so an already advanced cursor copies only its remaining
    // nodes.
    while (nodes.ok())
    {
      // recreate nodes
      Node node = nodes.node();
      Node copy = copyNode(factory, targetGraph, node);
      // A node listed twice is copied twice. The map keeps only the last copy, so edges attach to
      // it while copiedNodes holds both copies.
      originalToCopiedNode.put(node, copy);
      copiedNodes.add(copy);
      nodes.next();
    }
    // get edge cursor
    EdgeCursor edgeCursor;
    // An explicit edge cursor replaces getEdgeCursor. Its edges are still copied only when both
    // ends were copied.
    if (edges != null)
    {
      edgeCursor = edges;
    }
    else
    {
      edgeCursor = getEdgeCursor(sourceGraph);
    }
    // As with nodes, edges added to the source graph during copying must not disturb the cursor or
    // be copied again.
    if (sourceGraph == targetGraph)
    {
      edgeCursor = new EdgeList(edgeCursor).edges();
    }

    while (edgeCursor.ok())
    {
      Edge edge = edgeCursor.edge();

      Node sourceOld = edge.source();
      Node targetOld = edge.target();

      Node sourceClone = (Node) originalToCopiedNode.get(sourceOld);
      Node targetClone = (Node) originalToCopiedNode.get(targetOld);

      // if the two nodes are not both copied, the edge is ignored
      if ((sourceClone != null) && (targetClone != null))
      {
        Edge clonedEdge = copyEdge(factory, targetGraph, sourceClone, targetClone, edge);
        // An override of createEdgeMap may return null to skip recording edge copies; postCopy
        // then receives null.
        if (originalToCopyEdge != null)
        {
          originalToCopyEdge.put(edge, clonedEdge);
        }
      }
      edgeCursor.next();
    }
    finishCopy(factory, sourceGraph, targetGraph, originalToCopiedNode, originalToCopyEdge);
    // Holds only the new nodes, in cursor order; the new edges are not returned.
    return copiedNodes;
  }

  protected void prepareInto(CopyFactory copyFactory,
                             Graph sourceGraph,
                             Graph targetGraph)
  {
    copyFactory.preCopy(sourceGraph, targetGraph);
  }

  protected void finishCopy(CopyFactory copyFactory,
                            Graph sourceGraph,
                            Graph targetGraph,
                            Map originalToCopiedNode,
                            Map originalToCopyEdge)
  {
    copyFactory.postCopy(sourceGraph, targetGraph, originalToCopiedNode, originalToCopyEdge);
  }

  /**
   * Factory method that creates a Map that will keep a mapping from old edges to cloned edges.
   */
  protected Map createEdgeMap()
  {
    return new HashMap();
  }

  /**
   * Copies the given edge into <code>target</code>.
   * The default implementation does this by using the given <code>factory</code>'s
   * {@link CopyFactory#copyEdge(Graph,Node,Node,Edge)}
   * method.
   */
  protected Edge copyEdge(CopyFactory copyFactory,
                                         Graph target,
                                         Node sourceClone,
                                         Node targetClone,
                                         Edge originalEdge)
  {
    return copyFactory.copyEdge(target, sourceClone, targetClone, originalEdge);
  }

  /**
   * Supplies the edges to consider when copyInto is called without an edge cursor.
   */
  protected EdgeCursor getEdgeCursor(Graph original)
  {
    return original.edges();
  }

  /**
   * Copies the given node into <code>target</code>.
   * The default implementation does this by using the given <code>factory</code>'s
   * {@link CopyFactory#copyNode(Graph,Node)}
   * method.
   */
  protected Node copyNode(CopyFactory copyFactory,
                                             Graph target,
                                             Node original)
  {
    return copyFactory.copyNode(target, original);
  }

  /**
   * Factory method that creates a Map that will keep a mapping from old nodes to cloned nodes.
   */
  protected Map createNodeMap()
  {
    return new HashMap();
  }

  /**
   * Supplies the nodes used by copy and copySubgraph. Override it to restrict them.
   */
  protected NodeCursor getNodeCursor(Graph graph)
  {
    return graph.nodes();
  }
}
