/*
 * Shows beds grouped by facility and department, each group a title row (type 1) followed by bed
 * rows (type 2), with checkboxes that follow or unfollow beds through an AlarmCache at this
 * adapter's flag. setItems rebuilds items from GroupDataItem rows, putting each group's title and
 * selected beds before the rest; onBindViewHolder then derives every checkbox from the cache, so a
 * change is written to the cache and shown by rebinding. Fold state is kept per group key in
 * foldStates: toggleFold flips it and re-runs setItems, and folded bed rows stay in the list but
 * shrink to zero height.
 */
package alarm.ui.bed;

import android.support.v4.media.session.ToastUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.sync.BedInfoManager;
import app.bed.BedViewHelper;
import app.listeners.MultiSwitchListener;
import util.ScreenMetrics;
import util.StringUtils;

import alarm.cache.AlarmCache;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.manager.NorvaRiaOvertopMaxException;
import com.wellania.alarmguard.manager.model.BedInfo;
import com.wellania.alarmguard.manager.model.GroupDataItem;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public final class BedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  /**
   * When true the fold icon on title rows is hidden, though tapping the department text still
   * toggles the fold.
   */
  public final boolean hideFold;
  
  /**
   * Text handed to each bed row so matching parts of its label and name are highlighted; it is
   * read at bind time.
   */
  public String searchText;
  
  public final LinkedList items = new LinkedList();
  
  /**
   * Fold state per groupKey; a key that is missing counts as unfolded.
   */
  public final HashMap foldStates = new HashMap<Object, Object>();

  /**
   * Passed unchanged to every isGradeSelected and setBedGradeMask call this adapter makes.
   */
  public final int flag;
  
  public BedListAdapter(AlarmCache filter, boolean hideFold, int flag) {
    this.filter = filter;
    this.hideFold = hideFold;
    this.flag = flag;
  }

  /**
   * Collects first and then writes, so only beds of the same group whose state differs from follow
   * are touched; for example, following a group of 4 with 3 already followed makes one
   * setBedGradeMask call. If that call throws, the remaining beds are skipped and the exception
   * reaches the caller.
   */
  public static final void setFollowForFacility(BedListAdapter owner, BedInfo bed, boolean follow) throws NorvaRiaOvertopMaxException {
    ArrayList changedList = new ArrayList();
    Iterator iterator = owner.items.iterator();
    while (iterator.hasNext()) {
      GroupDataItem item = (GroupDataItem) iterator.next();
      // Title rows carry no bed to change.
      if (item.getType() == 1) {
        continue;
      }
      BedInfo bedInfo = (BedInfo) item.getObj();
      if (groupKey(bed).equalsIgnoreCase(groupKey(bedInfo))
              && owner.filter.isGradeSelected(bedInfo, owner.flag) != follow) {
        changedList.add(bedInfo);
      }
    }

    if (changedList.size() > 0) {
      AlarmCache filter = owner.filter;

      for (int i = 0; i < changedList.size(); ++i) {
        filter.setBedGradeMask((BedInfo) changedList.get(i), follow, owner.flag);
      }
    }
  }
  
  public static final void toggleFold(BedListAdapter owner, GroupDataItem groupItem, AlarmItemViewHolder holder) {
    BedInfo bed = (BedInfo)groupItem.getObj();
    boolean folded = owner.isFolded(groupItem);
    
    if (folded) {
      holder.iconView.setImageResource(R.mipmap.fold_group);
    } else {
      holder.iconView.setImageResource(R.mipmap.unfold_group);
    }
    boolean willFold = !folded;
    
    String key = groupKey(bed);
    owner.foldStates.put(key, Boolean.valueOf(willFold));
    
    // resetFolds is false here; true would clear foldStates and undo the flip just stored.
    owner.setItems(BedInfoManager.instance.getBedInfos(), false);
  }
  
  public AlarmCache filter = null;
  
  @Override
  public final int getItemCount() {
    return this.items.size();
  }
  
  /**
   * The row type is also the view type given to onCreateViewHolder: 1 for a title, 2 for a bed.
   */
  @Override
  public final int getItemViewType(int position) {
    return ((GroupDataItem)this.items.get(position)).getType();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
    HighlightViewHolder viewHolder = (HighlightViewHolder)genericHolder;
    LinkedList itemList = this.items;
    GroupDataItem item = (GroupDataItem)itemList.get(position);
    BedInfo bed = (BedInfo)item.getObj();
    int flag = this.flag;
    AlarmCache mgr = this.filter;
    
    int type = item.getType();
    if (type == 1) {
      AlarmItemViewHolder titleHolder = (AlarmItemViewHolder)viewHolder;
      // The listener is dropped before setChecked, so setting the bound value does not run
      // GroupCheckListener and rewrite the whole group.
      titleHolder.selectBox.setOnCheckedChangeListener(null);
      Iterator iterator = itemList.iterator();
      // The box is ticked only if every bed row with this title's group key is selected; with 2 of
      // 3 selected it stays clear, and a group with no bed rows counts as ticked.
      boolean allSelected = true;

      while (iterator.hasNext()) {
        GroupDataItem currentItem = (GroupDataItem)iterator.next();
        if (currentItem.getType() != 1) {
          BedInfo groupBedInfo = (BedInfo)currentItem.getObj();
          String firstGroupKey = groupKey(bed);
          String secondGroupKey = groupKey(groupBedInfo);
          if (firstGroupKey.equalsIgnoreCase(secondGroupKey) && !mgr.isGradeSelected(groupBedInfo, flag)) {
            allSelected = false;
          }
        }
      }

      CompoundButton selectBox = titleHolder.selectBox;
      selectBox.setChecked(allSelected);

      selectBox.setOnCheckedChangeListener(new GroupCheckListener(this, titleHolder, bed));
      View detailView = titleHolder.detailView;
      TextView titleView = titleHolder.titleView;
      // A null or empty facility hides the facility text and its cross line, leaving only the
      // department.
      if (bed != null && bed.getFacility() != null && !bed.getFacility().equals("")) {
        if (titleView != null) {
          titleView.setVisibility(View.VISIBLE);
        }

        if (detailView != null) {
          detailView.setVisibility(View.VISIBLE);
        }

        if (titleView != null) {
          titleView.setText(bed.getFacility());
        }
      } else {
        if (titleView != null) {
          titleView.setVisibility(View.GONE);
        }

        if (detailView != null) {
          detailView.setVisibility(View.GONE);
        }
      }

      TextView subtitleView = titleHolder.subtitleView;
      if (subtitleView != null) {
        subtitleView.setText(bed.getDepartment());
      }

      boolean folded = this.isFolded(item);
      ImageView iconView = titleHolder.iconView;
      if (folded) {
        iconView.setImageResource(R.mipmap.fold_group);
      } else {
        iconView.setImageResource(R.mipmap.unfold_group);
      }

      // New listeners capture this row's item and holder, replacing any set when the view last
      // showed another group.
      subtitleView.setOnClickListener(new GroupClickListener(this, item, titleHolder, 0));
      iconView.setOnClickListener(new GroupClickListener(this, item, titleHolder, 1));
      if (hideFold) {
        iconView.setVisibility(View.GONE);
      }
    } else if (type == 2) {
      GroupViewHolder holder = (GroupViewHolder)viewHolder;
      
      // The header layout is hidden when the next row is a title, so the last bed of a group shows
      // none.
      if (position + 1 < itemList.size()) {
        GroupDataItem dataItem = (GroupDataItem)itemList.get(position + 1);
        if (dataItem.getType() == 1) {
          holder.headerLayout.setVisibility(View.GONE);
        } else {
          holder.headerLayout.setVisibility(View.VISIBLE);
        }
      }
      
      // Folded rows stay in items but collapse to zero height; unfolded ones take 34 dp, for
      // example 34 × 2.0 = 68 pixels at a density of 2.0.
      if (this.isFolded(item)) {
        ViewGroup.LayoutParams layout = holder.divider.getLayoutParams();
        layout.height = 0;
        holder.divider.setLayoutParams(layout);
        holder.divider.setVisibility(View.GONE);
      } else {
        ViewGroup.LayoutParams layout = holder.divider.getLayoutParams();
        layout.height = Math.round(34.0F * ScreenMetrics.getInstance().density);
        holder.divider.setLayoutParams(layout);
        holder.divider.setVisibility(View.VISIBLE);
      }
      holder.rowState = null;
      // The holder keeps the search text and item; the row click listener reads groupItem when
      // tapped.
      holder.searchText = this.searchText;
      holder.groupItem = item;
      BedInfo bedInfo = (BedInfo)item.getObj();
      HighlightViewHolder.highlightText(holder.titleView, BedViewHelper.getBedLabel(bedInfo), holder.searchText);
      HighlightViewHolder.highlightText(holder.nameView, BedViewHelper.getMaskedName(bedInfo), holder.searchText);
      BedInfoManager manager = BedInfoManager.instance;
      HashSet alarmBeds;
      // Only reading the set reference is done under the manager's lock; the contains check below
      // runs outside it.
      synchronized (manager) {
        alarmBeds = manager.alarmBedInfos;
      }
      // A bed in the alarm set is shown disabled: grey text, checkbox and row disabled, and the
      // checkbox forced on whatever the cache holds.
      boolean isAlarmBed = alarmBeds.contains(bed);
      boolean enabled = !isAlarmBed;
      if (enabled) {
        holder.titleView.setTextColor(holder.rootView.getContext().getColor(R.color.text_small_title_color));
        holder.nameView.setTextColor(holder.rootView.getContext().getColor(R.color.text_normal_color));
      } else {
        holder.titleView.setTextColor(holder.rootView.getContext().getColor(R.color.text_invalid_color));
        holder.nameView.setTextColor(holder.rootView.getContext().getColor(R.color.text_invalid_color));
      }
      // Assignment icons are only touched in the AlarmGuard app; with a non-zero assign type the
      // plain icon shows for an enabled bed and the pushed icon for a bed in the alarm set, and
      // both hide otherwise.
      if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
        if (((BedInfo)holder.groupItem.getObj()).getAssignType() != 0) {
          if (enabled) {
            if (holder.assignedPushedIcon != null) {
              holder.assignedPushedIcon.setVisibility(View.GONE);
            }
            if (holder.assignedIcon != null) {
              holder.assignedIcon.setVisibility(View.VISIBLE);
            }
          } else {
            if (holder.assignedIcon != null) {
              holder.assignedIcon.setVisibility(View.GONE);
            }
            if (holder.assignedPushedIcon != null) {
              holder.assignedPushedIcon.setVisibility(View.VISIBLE);
            }
          }
        } else {
          if (holder.assignedIcon != null) {
            holder.assignedIcon.setVisibility(View.GONE);
          }
          if (holder.assignedPushedIcon != null) {
            holder.assignedPushedIcon.setVisibility(View.GONE);
          }
        }
      }

      CheckBox selectBox = holder.selectBox;
      selectBox.setEnabled(enabled);
      holder.detailLayout.setEnabled(enabled);

      if (isAlarmBed) {
        selectBox.setChecked(true);
      } else {
        selectBox.setChecked(mgr.isGradeSelected(bed, flag));
      }

      // Following or unfollowing this bed sets its grade mask for this page's level, then every
      // row is rebound, so the department box follows and a refused follow (64 beds) unchecks.
      holder.rowState = (rowBed, box) -> {
        try {
          filter.setBedGradeMask(rowBed, box.isChecked(), this.flag);
        } catch (NorvaRiaOvertopMaxException e) {
          ToastUtil.showMessage(Toast.LENGTH_SHORT, box.getContext(), box.getResources().getString(R.string.norvaria_max));
        }
        notifyDataSetChanged();
      };
    }
  }

  /**
   * Groups are compared on this key; for example facility "Ward A" and department "Cardio" give
   * "WARD ACARDIO". A null bed gives an empty key, and a null facility or department joins in as
   * NULL.
   */
  public static final String groupKey(BedInfo bed) {
    return bed != null ? (bed.getFacility() + bed.getDepartment()).toUpperCase() : "";
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    HighlightViewHolder viewHolder = (HighlightViewHolder)holder;
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A view type other than 1 or 2 returns null.
    RecyclerView.ViewHolder viewHolder = null;
    if (viewType == 1) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bed_title, parent, false);
      AlarmItemViewHolder titleHolder = new AlarmItemViewHolder(view);
      viewHolder = titleHolder;
      titleHolder.titleView = view.findViewById(R.id.tv_facility);
      titleHolder.subtitleView = view.findViewById(R.id.tv_department);
      titleHolder.detailView = view.findViewById(R.id.tv_cross_line);
      titleHolder.selectBox = view.findViewById(R.id.chkBox_all);
      titleHolder.iconView = view.findViewById(R.id.img_fold);
    } else if (viewType == 2) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bed, parent, false);
      GroupViewHolder holder = new GroupViewHolder(view);
      holder.rootView = view;
      holder.titleView = view.findViewById(R.id.tv_bedNo);
      holder.nameView = view.findViewById(R.id.tv_name);
      holder.assignedIcon = view.findViewById(R.id.im_bed_assigned);
      holder.assignedPushedIcon = view.findViewById(R.id.im_bed_assigned_pushed);
      // Text is cleared and the click state reset so a new row shows nothing until it is bound.
      holder.titleView.setText("");
      holder.nameView.setText("");
      holder.rowState = null;
      holder.detailLayout = null;
      holder.headerLayout = null;
      // The divider is the row view itself, so onBindViewHolder can shrink the whole row when its
      // group folds.
      holder.divider = view;
      holder.headerLayout = view.findViewById(R.id.ll_divider);
      holder.selectBox = view.findViewById(R.id.chkBox_follow);
      holder.detailLayout = view.findViewById(R.id.ll_bedInfo);
      // A tap on the row toggles its checkbox first, so the manager receives the new state.
      // Without a checkbox nothing happens, and the manager is optional.
      holder.detailLayout.setOnClickListener(v -> {
        CompoundButton sw = holder.selectBox;
        if (sw != null) {
          sw.setChecked(!sw.isChecked());
          if (holder.rowState != null) {
            holder.rowState.updateSelection((BedInfo) holder.groupItem.getObj(), holder.selectBox);
          }
        }
      });
      holder.selectBox.setOnCheckedChangeListener(new MultiSwitchListener(holder, 3));
      viewHolder = holder;
    }
    return viewHolder;
  }

  public final boolean isFolded(GroupDataItem groupItem) {
    String key = groupKey((BedInfo)groupItem.getObj());
    // Boolean.TRUE.equals returns false for a missing key or a null value, so groups not in the
    // map are unfolded.
    return Boolean.TRUE.equals(foldStates.get(key));
  }

  
  /**
   * Replaces the contents and rebinds everything. Groups are found by adjacency: a new group
   * starts wherever groupKey differs from the previous row, so each group must be contiguous in
   * the input. For a title T then beds A (selected), B (unselected) and C (in the alarm set), the
   * result is T, A, C, B, keeping input order inside each part.
   */
  public final void setItems(LinkedList items, boolean resetFolds) {
    AbstractList source = items;
    LinkedList itemList = this.items;
    itemList.clear();
    // A null list leaves the adapter empty; an empty one skips the reordering.
    if (items != null) {
      if (items.size() != 0) {
        ArrayList orderedItems = new ArrayList();
        ArrayList leadingItems = new ArrayList();
        ArrayList unselectedItems = new ArrayList();

        // 每个分组内：标题和已选中的床位在前，未选中的在后
        String previousKey = "";
        for (int i = 0; i < items.size(); i++) {
          GroupDataItem item = (GroupDataItem)items.get(i);
          BedInfo bedInfo = (BedInfo)item.getObj();

          String curKey = groupKey(bedInfo);
          // facility 或 department 不同，开始新的分组
          if (StringUtils.compare(previousKey, curKey) != 0) {
            // Flushing here emits the previous group before the new one starts; the first flush
            // has nothing to emit.
            orderedItems.addAll(leadingItems);
            orderedItems.addAll(unselectedItems);

            leadingItems.clear();
            unselectedItems.clear();

            if (item.getType() == 1) {
              leadingItems.add(item);
            }
            previousKey = curKey;
          } else {
            // leadingItems collects the title and selected beds, and unselectedItems collects the
            // unselected ones.
            AlarmCache cache = filter;
            BedInfoManager manager = BedInfoManager.instance;
            HashSet alarmBeds;
            synchronized (manager) {
              alarmBeds = manager.alarmBedInfos;
            }
            // Beds in the alarm set are kept with the selected ones, matching the forced tick
            // onBindViewHolder gives them.
            if (alarmBeds.contains(bedInfo)) {
              leadingItems.add(item);
            } else if (cache.isGradeSelected(bedInfo, flag)) {
              leadingItems.add(item);
            } else {
              unselectedItems.add(item);
            }
          }
        }

        // The last group is never followed by a key change, so it is flushed here.
        if (!leadingItems.isEmpty()) {
          orderedItems.addAll(leadingItems);
          leadingItems.clear();
        }

        if (!unselectedItems.isEmpty()) {
          orderedItems.addAll(unselectedItems);
          unselectedItems.clear();
        }

        source = orderedItems;
      }
      itemList.addAll(source);
    }
    
    // Clearing and then adding FALSE for each title key unfolds every group; with resetFolds false
    // the stored states are kept, even for groups no longer listed.
    if (resetFolds) {
      HashMap foldMap = this.foldStates;
      foldMap.clear();
      for (Object it : itemList) {
        GroupDataItem item = (GroupDataItem)it;
        String key = groupKey((BedInfo)item.getObj());
        if (item.getType() == 1 && !foldMap.containsKey(key))
          foldMap.put(key, Boolean.FALSE);
      }
    }
    this.notifyDataSetChanged();
  }

}
