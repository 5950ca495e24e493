/*
 * Base holder that colours the first case-insensitive match of a search key inside a TextView's
 * text.
 */
package alarm.ui.bed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wellania.alarmguard.R;

import androidx.recyclerview.widget.RecyclerView;

import util.StringUtils;

public abstract class HighlightViewHolder extends RecyclerView.ViewHolder
{
    // 高亮显示文本
    public static void highlightText(TextView textView, String fullText, String searchKey){
        if (StringUtils.isEmpty(searchKey) || StringUtils.isEmpty(fullText)) {
            textView.setText(fullText);
        } else {
            // Both strings are upper-cased, so "bed" matches "Bed 12" at index 0 and characters 0
            // to 3 are coloured. Only the first occurrence is marked, and if the key is empty or
            // absent the text is shown plain.
            int fromIndex = fullText.toUpperCase().indexOf(searchKey.toUpperCase());
            if (fromIndex < 0) {
                textView.setText(fullText);
            } else {
                SpannableStringBuilder style = new SpannableStringBuilder(fullText);
                style.setSpan(new ForegroundColorSpan(textView.getContext().getColor(R.color.edit_box_error_bg_color)), fromIndex, searchKey.length() + fromIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(style);
            }
        }
    }
    public HighlightViewHolder(View itemView) {
        super(itemView);
    }
}
