package alarm.ui.bed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BedDragCallback extends f1.v_2 {
  public final ListUpdateListener adapter;
  
  public BedDragCallback(ListUpdateListener adapter) {
    this.adapter = adapter;
    this.a = -1;
  }
  
  @Override
  public final int d(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    int i = 3;
    if (layoutManager instanceof GridLayoutManager)
      i = 0xF | 0xF;
    // The same mask goes in both 16-bit halves. For example, 3 gives 0x30003, and a grid layout's
    // 0xF gives 0xF000F.
    return i | i << 16;
  }
}
