/*
 * Holds the bed-number filter panel and keeps its bed list and selected-bed set in step when a new
 * set of beds arrives.
 */
package alarm.current;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import alarm.ui.bed.MultiViewAdapter;

import com.wellania.alarmguard.manager.model.BedInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public final class BedNoFilter {
   public View filterView;
   public CheckBox allBedCheckBox;
   public RecyclerView bedNoRecyclerView;
   public MultiViewAdapter bedNoAdapter;
   public RelativeLayout allBedLayout;

   /**
    * Replaces the listed beds with the given set. If the all-beds box is checked, every new bed is
    * added to the selection first. Then any selected bed missing from the new set is dropped.
    * Example: with selection {A, B} and new beds {B, C}, an unchecked box gives {B} and a checked
    * box gives {B, C}.
    */
   public final void updateSelectedBeds(HashSet<BedInfo> beds) {
      MultiViewAdapter adapter = this.bedNoAdapter;
      LinkedList<BedInfo> bedNos = adapter.items;
      bedNos.clear();
      boolean allChecked = ((CheckBox) adapter.selectionHolder).isChecked();
      HashSet<BedInfo> checkedBeds = (HashSet<BedInfo>) adapter.selected;
      if (allChecked) {
         checkedBeds.addAll(beds);
      }
      // Drop checked beds that are no longer present
      for (Iterator<BedInfo> i = checkedBeds.iterator(); i.hasNext(); ) {
         BedInfo b = i.next();
         if (!beds.contains(b)) {
            i.remove();
         }
      }

      bedNos.addAll(beds);
      adapter.notifyDataSetChanged();
   }

   public void setOnClickListener(View.OnClickListener listener) {
      filterView.setOnClickListener(listener);
   }
}
