package app.layout.sequence;

/**
 * Settings for recursive edges: minimum segment lengths, minimum distance, minimum slope,
 * edge style data and the recursive edge style.
 */

public class RecursiveEdgeSettings {
  /**
   * Recursive edge style <code>0</code>, the default.
   */
  public static final int STYLE_0 = 0;

  /**
   * Recursive edge style <code>1</code>.
   */
  public static final int STYLE_1 = 1;

  /**
   * Recursive edge style <code>2</code>.
   */
  public static final int STYLE_2 = 2;

  private EdgeStyleData edgeStyle;

  /**
   * The minimum length for the first segment.
   */
  private double minFirstSegmentLength = 10.0d;

  /**
   * The minimum length for the last segment.
   */
  private double minLastSegmentLength = 15.0d;

  /**
   * The minimum length for the whole edge.
   */
  private double minLength = 20.0d;

  /**
   * A further minimum length.
   */
  private double minDistanceLength = 20.0d;

  /**
   * The minimum slope.
   */
  private double minSlope = 0.3d;

  /**
   * The minimum distance.
   */
  private double minDistance = 10.0d;

  /**
   * Determines if the edge is drawn in reverse direction.
   */
  private boolean reversedFlag = false;

  /**
   * Determines if the edge is drawn same direction.
   */
  private boolean sameFlag = false;

  /**
   * One of the STYLE_* constants.
   */
  private int recursiveEdgeStyle = STYLE_0;

  /**
   * A flag that is not part of the copy.
   */
  private boolean recursiveFlag = false;

  /**
   * The style data starts at STYLE_2 with zero sides and groups; that is separate from
   * recursiveEdgeStyle, which starts at STYLE_0.
   */
  public RecursiveEdgeSettings(){
    edgeStyle = new EdgeStyleData( (byte) STYLE_2 );
    resetEdgeStyle( false );
  }

  /**
   * Sets the minimum length for the first segment.
   */
  public void setMinFirstSegmentLength( double minFirstSegmentLength ) {
    // Zero is accepted; a negative value throws and leaves the field unchanged. The other length
    // and distance setters follow the same rule.
    if ( minFirstSegmentLength < 0 ) {
      throw new IllegalArgumentException( "Minimum first segment length must be non-negative: " + minFirstSegmentLength );
    }
    this.minFirstSegmentLength = minFirstSegmentLength;
  }

  /**
   * Gets the minimum length for the first segment.
   */
  public double getMinFirstSegmentLength() {
    return minFirstSegmentLength;
  }

  /**
   * Sets the minimum length for the last segment.
   */
  public void setMinLastSegmentLength( double minLastSegmentLength ) {
    if ( minLastSegmentLength < 0 ) {
      throw new IllegalArgumentException( "Minimum last segment length must be non-negative: " + minLastSegmentLength );
    }
    this.minLastSegmentLength = minLastSegmentLength;
  }

  /**
   * Gets the minimum length for the last segment.
   */
  public double getMinLastSegmentLength() {
    return minLastSegmentLength;
  }

  /**
   * Sets the minimum length for the whole edge.
   */
  public void setMinLength( double minLength ) {
    if ( minLength < 0 ) {
      throw new IllegalArgumentException( "Minimum length must be non-negative: " + minLength );
    }
    this.minLength = minLength;
  }

  /**
   * Gets the minimum length for the whole edge.
   */
  public double getMinLength() {
    return minLength;
  }

  /**
   * Sets the minimum distance.
   */
  public void setMinDistance( double minDistance ) {
    if ( minDistance < 0 ) {
      throw new IllegalArgumentException( "Minimum distance must be non-negative: " + minDistance );
    }
    this.minDistance = minDistance;
  }

  /**
   * Gets the minimum distance.
   */
  public double getMinDistance() {
    return minDistance;
  }

  /**
   * Sets the minimum slope.
   *
   * @param minSlope the slope, must be &gt;= 0
   */
  public void setMinSlope( double minSlope ) {
    if ( minSlope < 0.0d ) {
      throw new IllegalArgumentException( "Negative minimum slope: " + minSlope );
    }
    this.minSlope = minSlope;
  }

  /**
   * Gets the minimum slope.
   */
  public double getMinSlope() {
    return minSlope;
  }

  /**
   * Returns whether the recursive edge is drawn in reversed style.
   */
  public boolean isReversed() {

    return reversedFlag;
  }

  /**
   * Sets if the recursive edge is drawn in reversed style.
   * @param isReversed if it is reversed true, false otherwise
   */
  public void setReversed( boolean isReversed ) {
    // reversedFlag and sameFlag are independent; both can be true at once.
    this.reversedFlag = isReversed;
  }

  /**
   * Returns whether the recursive edge is drawn in same direction style.
   */
  public boolean isSame() {

    return sameFlag;
  }

  /**
   * Sets if the recursive edge is drawn same style.
   * @param isSame if it is same, true, false otherwise
   */
  public void setSame( boolean isSame ) {
    this.sameFlag = isSame;
  }

/**
 * Resets the edge style data: its style becomes STYLE_0 if <code>removeAll</code> is set and
 * STYLE_2 otherwise, all other values become <code>0</code>.
 *
 * @param removeAll indicates if the style is set to STYLE_0
 */
  public void resetEdgeStyle( boolean removeAll )
  {
    // The STYLE_* values all fit in a byte, so the cast keeps them.
    edgeStyle.setStyle( (byte) ( removeAll ? STYLE_0 : STYLE_2 ) );
    edgeStyle.setSourceSide( (byte) 0 );
    edgeStyle.setTargetSide( (byte) 0 );
    edgeStyle.setSourceGroup( ( byte ) 0 );
    edgeStyle.setTargetGroup( (byte) 0 );
  }

  /**
   * Returns whether the target side of the edge style data is <code>0</code>.
   *
   * @return true if the target side is 0, false otherwise
   */
  public boolean hasEdgeStyle() {
    // Only the target side is tested; source side, groups and style do not affect the result, so
    // it is true right after resetEdgeStyle.
    return edgeStyle.getTargetSide() == 0;
  }

  /**
   * Returns the edge styles.
   *@return the edge styles data
   */
  public EdgeStyleData getEdgeStyleData() {
    return edgeStyle;
  }

  /**
   * Sets the edge styles.
   * @param edgeStyle the edge style data
   */
  public void setEdgeStyleData( EdgeStyleData edgeStyle ) {
    // Stores the given instance itself; later changes made through either reference are seen by
    // both.
    this.edgeStyle = edgeStyle;
  }

  /**
   * Returns minDistanceLength, the value set by setMinLengthValue, not minFirstSegmentLength.
   */
  public double getMinLengthFirst() {
    return minDistanceLength;
  }

  public void setMinLengthValue( double minLengthFirst ) {
    if ( minLengthFirst < 0 ) {
      throw new IllegalArgumentException( "Minimum length must be non-negative: " + minLengthFirst );
    }
    this.minDistanceLength = minLengthFirst;
  }

  /**
   * Returns a copy of this object.
   *
   * @return a copy of this object
   */
  public RecursiveEdgeSettings copy() {
    // Because setEdgeStyleData stores the reference, the copy shares this object's EdgeStyleData,
    // and changes through one are seen by the other. recursiveFlag is not copied and stays false. The
    // validating setters cannot throw here, since every field value either passed them or is a
    // non-negative default.
    RecursiveEdgeSettings copy = new RecursiveEdgeSettings();
    copy.setEdgeStyleData( getEdgeStyleData() );
    copy.setMinDistance( getMinDistance() );
    copy.setMinLength( getMinLength() );
    copy.setMinSlope( getMinSlope() );
    copy.setMinLengthValue(getMinLengthFirst());
    copy.setMinFirstSegmentLength( getMinFirstSegmentLength() );
    copy.setMinLastSegmentLength( getMinLastSegmentLength() );
    copy.setReversed( isReversed() );
    copy.setSame( isSame() );
    copy.setRecursiveEdgeStyle( getRecursiveEdgeStyle() );
    return copy;
  }

  /**
   * Returns the recursive edge style.
   * One of the STYLE_* constants. Default is STYLE_0.
   * @return the recursive edge style
   */
  public int getRecursiveEdgeStyle() {
    return recursiveEdgeStyle;
  }

  /**
   * Sets the recursive edge style.
   * One of the STYLE_* constants. Default is STYLE_0.
   *
   * @param recursiveEdgeStyle the recursive edge style
   */
  public void setRecursiveEdgeStyle( int recursiveEdgeStyle ) {
    // Any value other than the three STYLE_* constants throws before the field is changed.
    switch ( recursiveEdgeStyle ) {
      case STYLE_0:
      case STYLE_1:
      case STYLE_2:
        break;
      default:
        throw new IllegalArgumentException( "Unknown recursive edge style: " + recursiveEdgeStyle );
    }
    this.recursiveEdgeStyle = recursiveEdgeStyle;
  }

  /**
   * @return the value of the flag recursiveFlag
   */
  public boolean isRecursiveFlag() {
    return recursiveFlag;
  }

  /**
   * @param flag the flag value
   */
  public void setRecursiveFlag( boolean flag) {
    // Not carried over by copy.
    this.recursiveFlag = flag;
  }
}
