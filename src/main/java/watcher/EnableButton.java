package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

/**
 * Shared by several inputs: after any edit the buttons are enabled only while every input holds
 * some text.
 */
public final class EnableButton implements TextWatcher {
    public List<Button> buttons;
    public List<EditText> inputs;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = true;
        for (EditText input : inputs) {
            if (input.getText().length() == 0) {
                filled = false;
                break;
            }
        }
        for (Button button : buttons) {
            button.setEnabled(filled);
        }
    }
}
