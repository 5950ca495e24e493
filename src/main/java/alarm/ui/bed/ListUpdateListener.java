package alarm.ui.bed;

public interface ListUpdateListener
{
    /**
     * pos is the first removed row and count the number of rows removed.
     */
    void onItemRangeRemoved(int pos, int count);
}
