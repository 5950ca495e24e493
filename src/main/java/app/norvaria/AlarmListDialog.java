/*
 * Shows one bed's alarms in a dialog. The header shows the bed label and the masked name built
 * from bedInfo, and a RecyclerView lists the entries of beds through AlarmListAdapter. bedInfo and
 * beds are public fields that onCreate reads, so the caller sets both before the dialog is first
 * shown.
 */
package app.norvaria;


import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.ui.base.BaseDialog;

import java.util.LinkedList;
import java.util.List;

import app.bed.BedViewHelper;
import utils.CollectionUtils;
import alarm.ui.bed.AlarmListAdapter;
import alarm.ui.bed.BedDialogListener;

public final class AlarmListDialog extends BaseDialog implements BedDialogListener {

    /** 床位信息对象 */
    public BedInfo bedInfo;

    /** 床位号View */
    public TextView tvBedNo;
    /** 姓名View */
    public TextView tvName;
    /** 报警列表控件 */
    public RecyclerView recyclerView;

    /** 适配器对象 */
    public AlarmListAdapter adapter;

    /** 报警列表数据 */
    public List beds;


    /**
     * 构造方法
     *
     * @param context 全局信息接口
     */
    public AlarmListDialog(final Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_list);
        tvBedNo = findViewById(R.id.tv_bedNo);
        tvName = findViewById(R.id.tv_name);
        tvBedNo.setText(BedViewHelper.getBedLabel(bedInfo));
        tvName.setText(BedViewHelper.getMaskedName(bedInfo));

        // The confirm button only dismisses the dialog and changes no data.
        findViewById(R.id.btn_yes).setOnClickListener(v -> dismiss());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AlarmListAdapter(this);
        // The adapter draws from its own items list, so that list is cleared and refilled in place
        // instead of being replaced. When beds has no entries, the list stays empty.
        LinkedList alarms = adapter.items;
        alarms.clear();
        if (!CollectionUtils.isEmpty(beds)) {
            alarms.addAll(beds);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        //设置对话框的大小
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The width is 90 percent of the screen, truncated: a 1080 px wide screen gives 972 px.
        layoutParams.width = (int) (dm.widthPixels * 0.9);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // More than eight entries get a 300 dp list, otherwise 150 dp. At density 2.0 that is 600
        // or 300 px, and rows past that height scroll.
        if (beds.size() > 8) {
            params.height = (int) (dm.density * 300);
        } else {
            params.height = (int) (dm.density * 150);
        }
        recyclerView.setLayoutParams(params);
        // Changes to layoutParams take effect only once they are written back here.
        window.setAttributes(layoutParams);
    }
}
