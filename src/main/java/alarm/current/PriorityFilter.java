/*
 * Turns the alarm-priority filter panel into a single-choice group in which each priority row and
 * its radio button map to a code. The chosen code is kept in selectedPriority. Rows go through
 * onClick and direct radio touches through onCheckedChanged.
 */
package alarm.current;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.RadioGroupHelper;

public final class PriorityFilter extends RadioGroupHelper implements View.OnClickListener {
   public RelativeLayout allPriorityLayout;
   public RelativeLayout highPriorityLayout;
   public RelativeLayout midPriorityLayout;
   public RelativeLayout lowPriorityLayout;
   public RelativeLayout infoPriorityLayout;

   public RadioButton allPriorityRadio;
   public RadioButton highPriorityRadio;
   public RadioButton midPriorityRadio;
   public RadioButton lowPriorityRadio;
   public RadioButton infoPriorityRadio;

   /**
    * Priority code last chosen: -1 for all, 4 high, 3 medium, 2 low, 1 info. The fragment starts
    * it at -1.
    */
   public int selectedPriority;

   public PriorityFilter(View filterView) {
      super(filterView);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      super.onCheckedChanged(buttonView, isChecked);
      // isPressed limits the update to a user touch on the radio itself, not checks made from
      // code.
      if (buttonView.isPressed()) {
         selectedPriority = (Integer) buttonValues.get(buttonView);
      }
   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.rl_all_priority) {
         selectValue(-1);
         selectedPriority = -1;
      } else if (id == R.id.rl_high) {
         selectValue(4);
         selectedPriority = 4;
      } else if (id == R.id.rl_mid) {
         selectValue(3);
         selectedPriority = 3;
      } else if (id == R.id.rl_low) {
         selectValue(2);
         selectedPriority = 2;
      } else if (id == R.id.rl_info) {
         selectValue(1);
         selectedPriority = 1;
      }
   }
}
