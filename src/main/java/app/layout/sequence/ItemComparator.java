package app.layout.sequence;

import java.util.Comparator;

/**
 * Orders the items of a layer.
 */
interface ItemComparator extends Comparator
{
}
