package alarm.ui.bed;

public interface ListUpdateListener
{
    /**
     * Called by BedDragCallback as a row is dragged: the row at from moves to position to.
     */
    void onItemMoved(int from, int to);
}
