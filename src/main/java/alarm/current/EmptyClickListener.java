/*
 * Click listener that does nothing, used to absorb taps.
 */
package alarm.current;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
   }
}
