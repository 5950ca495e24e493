package alarm.ui.bed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class BedDragCallback extends ItemTouchHelper.Callback {
  public final ListUpdateListener adapter;
  
  public BedDragCallback(ListUpdateListener adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    int flags = 3;
    if (layoutManager instanceof GridLayoutManager)
      flags = 0xF | 0xF;
    // The same mask goes in both 16-bit halves. For example, 3 gives 0x30003, and a grid layout's
    // 0xF gives 0xF000F.
    return flags | flags << 16;
  }

  /** A drag over another row moves the dragged item there; the adapters take the call as a move. */
  @Override
  public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }

  // No swipe directions are given, so nothing is swiped.
  @Override
  public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }
}
