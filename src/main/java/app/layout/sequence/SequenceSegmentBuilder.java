package app.layout.sequence;

import app.geom.Position;
import app.graph.Edge;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.ObjectList;
import app.layout.LayoutGraph;

import java.util.HashSet;

/**
 * Splits a list of positions into sequence segments relative to a lower and an upper bound and
 * places dummy nodes on these segments.
 */
class SequenceSegmentBuilder {

  /**
   * The graph whose dummy nodes are placed.
   */
  private final LayoutGraph graph;

  /**
   * The lower bound.
   */
  private final double lowerBound;

  /**
   * The upper bound.
   */
  private final double upperBound;

  /**
   * The slope for the segments.
   */
  private final double slope;
  /**
   * The list of created sequence segments.
   */
  private ObjectList sequence;

  /**
   * The number of segments created with exactly one of the two flags set.
   */
  private int segmentCount;
  /**
   * The number of segments created with both flags set.
   */
  private int pairCount;


  /**
   * The segments are built here, once; coords is read only during construction.
   */
  SequenceSegmentBuilder( LayoutGraph graph, ObjectList coords, double lowerBound,
                          double upperBound, double slope ) {
    this.graph = graph;
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    this.slope = slope;
    this.segmentCount = 0;
    this.pairCount = 0;
    buildSequence( coords );
  }

  private int getSequenceSize() {
    return sequence.size();
  }

  /**
   * Walks over consecutive pairs of the given positions and creates the segments.
   *
   * @param coords the positions
   */
  private void buildSequence( final ObjectList coords ) {

    this.sequence = new ObjectList();
    // An empty coords list leaves no segments and both counters at zero.
    if ( coords.isEmpty() ) {
      return;
    }

    SequenceSegment current = null;
    Position previous = ( Position ) coords.firstCell().getValue();
    ObjectList pending = new ObjectList();
    // A first position strictly between the bounds starts as pending; a position exactly on a
    // bound does not.
    if ( previous.coordinate > lowerBound && previous.coordinate < upperBound) {
      pending.add( previous );
    }
    // maintaining the registry of used positions from the given values:
    HashSet usedPositions = new HashSet();
    // Each step looks at a consecutive pair. Every segment created directly here gets the
    // lower-coordinate position first; the first flag marks a crossing of lowerBound, the second a
    // crossing of upperBound, and both are set for a step crossing both.
    for ( ListCell cursor = coords.firstCell().next(); cursor != null; cursor = cursor.next() ) {
      final Position next = ( Position ) cursor.getValue();

      if ( previous.coordinate < lowerBound && (next.coordinate > lowerBound) && (next.coordinate <= upperBound) ) {
        pending.add( next );
        // Instead of a new segment, the last segment is replaced by a pair from previous to the
        // open segment's end, holding the pending positions.
        if ( current != null && !SequenceSegment.isLowerBounded( current ) && SequenceSegment.isUpperBounded( current )) {
          // extend the previous segment:
          closeSegment(SequenceSegment.endOf( current ), previous, pending, usedPositions, true, true, true );
          current = null;
        }
        else {
          current = createSegment( previous, next, null, true, false,
              usedPositions );
        }
      }
      else if ( next.coordinate < lowerBound && previous.coordinate > lowerBound && (previous.coordinate <= upperBound) ) {
        if ( current != null && !SequenceSegment.isLowerBounded( current ) && SequenceSegment.isUpperBounded( current )) {
          closeSegment(SequenceSegment.endOf( current ), next, pending, usedPositions, true, true, true );
          current = null;
        }
        else {
          // flush the pending ones except the last
          if (!pending.isEmpty()) {
            // The last pending entry is dropped before the rest are flushed into their own
            // segment.
            pending.removeCell( pending.lastCell() );
            flushPending( pending, usedPositions );
            pending.clear();
          }
          current = createSegment( next, previous, null, true, false, usedPositions );
        }
      }
      else if ( previous.coordinate > upperBound && (next.coordinate >= lowerBound) && (next.coordinate < upperBound) ) {
        pending.add( next );
        if ( current != null && SequenceSegment.isLowerBounded( current ) && !SequenceSegment.isUpperBounded( current ) ) {
          closeSegment( previous, SequenceSegment.startOf( current), pending, usedPositions, true,
              true, false );
          current = null;
        }
        else {
          current = createSegment( next, previous, null, false, true, usedPositions );
        }
      }
      else if ( (next.coordinate > upperBound) && (previous.coordinate >= lowerBound) && (previous.coordinate < upperBound) ) {
        if ( current != null && SequenceSegment.isLowerBounded( current ) && !SequenceSegment.isUpperBounded( current )) {
          closeSegment(next, SequenceSegment.startOf( current), pending, usedPositions, true, true, false );
          current = null;
        }
        else {
          if (!pending.isEmpty()) {
            pending.removeCell( pending.lastCell() );
            flushPending( pending, usedPositions );
            pending.clear();
          }
          current = createSegment( previous, next, null, false, true, usedPositions );
        }
      }
      // the pair crosses both bounds
      else if ( previous.coordinate < lowerBound && next.coordinate > upperBound ) {
        // Crossing both bounds in one step gives a pair at once and ends any open segment.
        createSegment( previous, next, null, true, true, usedPositions );
        current = null;
      }
      else if ( previous.coordinate > upperBound && next.coordinate < lowerBound ) {
        createSegment( next, previous, null, true, true, usedPositions );
        current = null;
      }
      else if ( (next.coordinate > lowerBound) && (next.coordinate < upperBound) ) {
        // Only positions strictly between the bounds become pending in this branch.
        pending.add( next );
      }

      // step to the next.
      previous = next;
    }
    // flush the pending ones
    if ( !pending.isEmpty() ) {
      // Pending positions left after the last crossing form one more segment.
      flushPending( pending, usedPositions );
    }
  }

  /**
   * Positions already used by a segment are skipped; if none remain, no segment is made. The
   * resulting segment has no flags and counts toward neither counter.
   */
  private void flushPending(ObjectList positions, HashSet usedPositions){
    ObjectList remaining = new ObjectList();
    for ( int i = 0; i < positions.size(); ++i ) {
      final Position position = ( Position ) positions.get( i );
      // do not submit positions that are already used
      if ( !usedPositions.contains( position )) {
        remaining.add( position );
      }
    }
    if ( !remaining.isEmpty() ) {
      createSegment( null, null, remaining, false, false, usedPositions );
    }
  }

  /**
   * Replaces the last segment by a new one from <code>to</code> to <code>from</code>.
   *
   * @param from          segment end
   * @param to            segment start
   * @param pending       list of pending positions, cleared afterwards
   * @param usedPositions the positions already in use
   */
  private void closeSegment(Position from, Position to, ObjectList pending,
                            HashSet usedPositions, boolean lowerBounded, boolean upperBounded, boolean reversePending ) {
    // remove the previous segment
    sequence.removeCell( sequence.lastCell() );
    // The removed segment is counted as having one flag set, and the replacement has both, e.g.
    // segmentCount 1 and pairCount 0 become 0 and 1. Positions marked used by the removed segment
    // stay marked.
    segmentCount--;
    if (reversePending) {
      // Pending positions are reversed only when closing after a lowerBound crossing.
      pending.reverse();
    }
    // create new
    createSegment( to, from, pending, lowerBounded, upperBounded, usedPositions );
    // clear the pending for reuse
    pending.clear();
  }

  /**
   * Creates a new sequence segment and marks its positions as used.
   *
   * @param start         the first position of the segment
   * @param end           the second position of the segment
   * @param inside        pending positions
   * @param lowerBounded  the first flag of the segment
   * @param upperBounded  the second flag of the segment
   * @param usedPositions the positions already in use
   */
  private SequenceSegment createSegment( Position start, Position end,
                                         ObjectList inside, boolean lowerBounded, boolean upperBounded,
                                         HashSet usedPositions ) {
    final SequenceSegment segment = new SequenceSegment( start, end,
        inside, lowerBounded, upperBounded );
    sequence.add( segment );
    // assure that the positions of the segment are not processed more in the future.
    if ( start != null) {
      usedPositions.add( start );
    }
    if ( end != null) {
      usedPositions.add( end );
    }
    if ( inside != null && !inside.isEmpty() ) {
      for ( int i = 0; i < inside.size(); ++i ) {
        usedPositions.add( inside.get( i ) );
      }
    }
    // Segments with both flags count as pairs, with one flag in segmentCount, and with none in
    // neither.
    if ( lowerBounded && upperBounded) {
      pairCount++;
      return segment;
    }
    if (lowerBounded || upperBounded) {
      segmentCount++;
    }
    return segment;
  }

  /**
   * Selects the pair segments if requested and there are at least <code>threshold</code> of them,
   * otherwise the segments with a bounded side if there are enough of these, otherwise all segments.
   *
   * @param threshold       the least number of segments required
   * @param forcePairsToTop ask for the pair segments
   * @return the selected segments
   */
  private ObjectList selectSegments( int threshold, boolean forcePairsToTop ) {
    // With pairs forced and enough of them, only pairs are returned, e.g. threshold 2 and
    // pairCount 3.
    if (forcePairsToTop && (pairCount >= threshold) ) {
      ObjectList selected = new ObjectList();
      for ( ListCell iterator = sequence.firstCell(); iterator != null; iterator = iterator.next() ) {
        SequenceSegment segment = ( SequenceSegment ) iterator.getValue();
        if ( SequenceSegment.isPair( segment ) ) {
          selected.add( segment );
        }
      }
      return selected;
    } else {
      // If pairCount plus segmentCount reaches the threshold, segments bounded on either side are
      // returned. These filtered lists are new, but the final fallback returns this builder's own
      // list, so removals by placeAnchors then shrink the builder's sequence and getSequenceSize.
      if (pairCount + segmentCount >= threshold) {
        ObjectList selected = new ObjectList();
        for ( ListCell iterator = sequence.firstCell(); iterator != null; iterator = iterator.next() ) {
          SequenceSegment segment = ( SequenceSegment ) iterator.getValue();
          if ( SequenceSegment.isLowerBounded ( segment) || SequenceSegment.isUpperBounded ( segment ) ) {
            selected.add( segment );
          }
        }
        return selected;
      }
    }
    // otherwise all segments are used
    return sequence;
  }

  /**
   * Selects segments on which to place the given nodes.
   *
   * @param source       the source node
   * @param sourceDummy  the source dummy
   * @param targetDummy  the target dummy
   * @param usedNodes    already used nodes
   * @param sourceEdge   the edge whose end nodes are never used as neighbours
   * @param bundleCount  the number of segments needed
   * @param alignWithNeighborAnchors whether the nodes should be placed near their neighbours
   */
  private void placeAnchors( final Node source, final Node sourceDummy,
    final Node targetDummy, HashSet usedNodes, final Edge sourceEdge, final int bundleCount, boolean alignWithNeighborAnchors ) {
    // Pairs are preferred only when sourceDummy is the sole node given.
    ObjectList segments = selectSegments( bundleCount, sourceDummy != null && source == null && targetDummy == null );

    // A null node counts as already placed.
    boolean fromPlaced = source == null;
    boolean toPlaced = targetDummy == null;
    boolean bundlePlaced = sourceDummy == null;
    // Alignment needs more segments than bundleCount, so spare ones are left to choose from;
    // sourceEdge is read only inside this branch.
    if (alignWithNeighborAnchors &&  (segments.size() > bundleCount) ) {
      final Node edgeSource = sourceEdge.source();
      final Node edgeTarget = sourceEdge.target();

      // a neighbour is only used if it is no end node of the edge and not yet in use
      if ( source != null && source.firstEdge() != null ) {
        // The neighbour is the source of the node's first edge; a node without edges falls through
        // to its default segment below.
        final Node exitNeighbour = source.firstEdge().source();
        if ( exitNeighbour != edgeSource && exitNeighbour != edgeTarget && !usedNodes.contains( exitNeighbour ) ) {
          fromPlaced = true;
          placeNear( source, usedNodes, segments,
              graph.getCoordinate( exitNeighbour ) );
        }
      }

      if ( targetDummy != null && targetDummy.firstEdge() != null ) {
        final Node enterNeighbour = targetDummy.firstEdge().source();
        if ( enterNeighbour != edgeSource && enterNeighbour != edgeTarget && !usedNodes.contains( enterNeighbour ) ) {
          toPlaced = true;
          placeNear( targetDummy, usedNodes, segments, graph
              .getCoordinate( enterNeighbour ) );
        }
      }

      if ( sourceDummy != null && sourceDummy.firstEdge() != null ) {
        final Node bundleNeighbour = sourceDummy.firstEdge().source();
        if ( bundleNeighbour != edgeSource && bundleNeighbour != edgeTarget && !usedNodes.contains( bundleNeighbour ) ) {
          bundlePlaced = true;
          placeNear( sourceDummy, usedNodes, segments,
              graph.getCoordinate( bundleNeighbour ) );
        }
      }
    }
    // the source takes the first segment
    if ( !fromPlaced) {
      // Each segment placed on is removed, so the target dummy and the bundle use what the source
      // left.
      placeOn( source, usedNodes, (SequenceSegment) segments.first() );
      segments.removeCell( segments.firstCell() );
    }
    // the target dummy takes the last segment
    if (!toPlaced) {
      placeOn( targetDummy, usedNodes, (SequenceSegment) segments.last() );
      segments.removeCell( segments.lastCell() );
    }

    // The bundle's segment is not removed. With both or neither of source and targetDummy given,
    // it takes index size/2 of what remains, e.g. 2 of 5 or 2 of 4.
    if ( !bundlePlaced ) {
      if ( source != null && targetDummy == null ) {
        placeOn( sourceDummy, usedNodes, (SequenceSegment) segments.first() );
        return;
      }
      if (source == null && targetDummy != null ) {
        placeOn( sourceDummy, usedNodes, (SequenceSegment) segments.last() );
        return;
      }

      // otherwise the middle segment is used
      placeOn( sourceDummy, usedNodes, (SequenceSegment) segments.get( segments.size() / 2 ) );
    }
  }

  /**
   * Places the dummy on the segment whose position is nearest to the given value and removes that
   * segment from the list.
   *
   * @param dummy the dummy that should be placed
   * @param usedNodes the nodes already in use
   * @param segments the available segments
   * @param value the value near which the dummy is placed
   */
  private void placeNear( final Node dummy, HashSet usedNodes,
      final ObjectList segments, double value ) {
    // Ties keep the earlier segment, since only a strictly smaller difference replaces best; an
    // exact match ends the search.
    double minDiff = Double.MAX_VALUE;
    double coordinate = Double.MAX_VALUE;
    ListCell best = null;
    for ( ListCell cursor = segments.firstCell(); cursor != null; cursor = cursor
        .next() ) {
      double position = SequenceSegment.position((SequenceSegment) cursor.getValue(), lowerBound, upperBound, slope );
      double diff = Math.abs( value - position );
      if ( diff < minDiff ) {
        minDiff = diff;
        best = cursor;
        coordinate = position;
        if ( minDiff == 0 ) {
          break;
        }
      }
    }
    // now delete the segment from the list and use it to place the anchor
    segments.removeCell( best );
    graph.setCoordinate( dummy, coordinate, slope );
    AnchorRegistry.register(graph, usedNodes, dummy, dummy.firstEdge(), coordinate);
  }

  /**
   * Unlike placeNear, this leaves the segment in the list; callers remove it when needed.
   */
  private void placeOn(final Node dummy, HashSet usedNodes, SequenceSegment segment ) {
    double coordinate = SequenceSegment.position(segment, lowerBound, upperBound, slope );
    graph.setCoordinate( dummy, coordinate, slope );
    AnchorRegistry.register(graph, usedNodes, dummy, dummy.firstEdge(), coordinate);
  }

  static int getSequenceSize( SequenceSegmentBuilder builder ) {
    return builder.getSequenceSize();
  }

  static void placeAnchors( SequenceSegmentBuilder builder, Node source, Node sourceDummy,
    Node targetDummy, HashSet usedNodes, Edge sourceEdge, int bundleCount, boolean alignWithNeighborAnchors ) {
    builder.placeAnchors( source, sourceDummy, targetDummy, usedNodes, sourceEdge, bundleCount, alignWithNeighborAnchors );
  }
}
