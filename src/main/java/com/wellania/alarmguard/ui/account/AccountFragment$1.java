package com.wellania.alarmguard.ui.account;

import com.wellania.alarmguard.view.BusyTime;

import java.util.ArrayList;

/**
 * Adds nothing to ArrayList; all behavior comes from the list itself.
 */
class AccountFragment$1 extends ArrayList<BusyTime> {
    public AccountFragment$1() {
    }
}
