/*
 * Handles a button in an exclusive mode dialog. Mode 0 reopens the exclusive mode prompt through
 * the owner and passes whether promptId still equals owner.currentIndex; other modes send message
 * 1 to the owner's handler only when it does. Every branch cancels the dialog.
 */
package app.alarm.sync;

import android.app.AlertDialog;
import android.view.View;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

/**
 * Button handler for exclusive mode prompts. mode selects the action, and promptId is compared
 * with owner.currentIndex.
 */
public final class ExclusivePromptListener implements View.OnClickListener {

    public final int mode;
    public final ExclusiveModeDialog owner;
    public final int promptId;
    public final AlertDialog dialog;

    public ExclusivePromptListener(final ExclusiveModeDialog owner, final int promptId, final AlertDialog dialog, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.promptId = promptId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final boolean active = promptId == owner.currentIndex;
                final AlarmGuardApp instance = AlarmGuardApp.getInstance();
                // When isFDA() is true its own prompt text is used; ExitPromptListener makes the
                // same choice.
                int exclusive_mode_prompt = R.string.exclusive_mode_prompt;
                if (instance.isFDA()) {
                    exclusive_mode_prompt = R.string.exclusive_mode_prompt_fda;
                }
                if (active) {
                    // showPrompt runs in both cases; active only decides the second argument.
                    owner.showPrompt(exclusive_mode_prompt, true);
                } else {
                    owner.showPrompt(exclusive_mode_prompt, false);
                }
                dialog.cancel();
                return;
            }
            // Mode 1 and the default differ only in order: here the message is sent before the
            // dialog is cancelled, there after.
            case 1: {
                if (promptId == owner.currentIndex) {
                    owner.handler.sendEmptyMessage(1);
                }
                dialog.cancel();
                return;
            }
            default: {
                dialog.cancel();
                if (promptId == owner.currentIndex) {
                    owner.handler.sendEmptyMessage(1);
                }
                return;
            }
        }
    }

    /**
     * Takes the default branch with promptId 1, so message 1 goes out only when
     * owner.currentIndex is 1.
     */
    public ExclusivePromptListener(final ExclusiveModeDialog owner, final AlertDialog dialog) {
        this.mode = 2;
        this.owner = owner;
        this.dialog = dialog;
        this.promptId = 1;
    }
}
