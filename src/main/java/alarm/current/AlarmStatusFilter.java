/*
 * Turns the alarm-status filter panel into a single-choice group in which each status row and its
 * radio button map to one status code. The chosen code is kept in selectedStatus. Rows are handled
 * by onClick and direct radio touches by onCheckedChanged. The fragment that builds the panel
 * fills in the view fields and the button-to-code map.
 */
package alarm.current;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.RadioGroupHelper;

public final class AlarmStatusFilter extends RadioGroupHelper implements View.OnClickListener {
   public RelativeLayout allStatusLayout;
   public RelativeLayout acceptLayout;
   public RelativeLayout forwardLayout;
   public RelativeLayout offLayout;
   public RelativeLayout noResponseLayout;
   public RelativeLayout timeoutLayout;

   public RadioButton allStatusRadio;
   public RadioButton acceptRadio;
   public RadioButton forwardRadio;
   public RadioButton offRadio;
   public RadioButton noResponseRadio;
   public RadioButton timeoutRadio;

   /**
    * Status code last chosen by the user: -1 for all, or 1 to 5. The fragment starts it at -1.
    */
   public int selectedStatus;

   public AlarmStatusFilter(View filterView) {
      super(filterView);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      super.onCheckedChanged(buttonView, isChecked);
      // Only a user touch on the radio updates the code, so checks made from code leave it
      // unchanged.
      if (buttonView.isPressed()) {
         selectedStatus = (Integer) buttonValues.get(buttonView);
      }
   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.rl_all_status) {
         selectValue(-1);
         selectedStatus = -1;
      } else if (id == R.id.rl_accept) {
         selectValue(3);
         selectedStatus = 3;
      } else if (id == R.id.rl_forward) {
         selectValue(2);
         selectedStatus = 2;
      } else if (id == R.id.rl_off) {
         selectValue(5);
         selectedStatus = 5;
      } else if (id == R.id.rl_no_response) {
         selectValue(4);
         selectedStatus = 4;
      } else if (id == R.id.rl_timeout) {
         selectValue(1);
         selectedStatus = 1;
      }
   }
}
