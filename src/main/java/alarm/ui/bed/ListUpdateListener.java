package alarm.ui.bed;

public interface ListUpdateListener
{
    /**
     * Called by BedDragCallback as a row is dragged: the row at pos moves to position count.
     */
    void onItemRangeRemoved(int pos, int count);
}
