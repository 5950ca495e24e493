package alarm.ui.bed;

import app.util.StringUtils;

import com.wellania.alarmguard.manager.model.BedInfo;

import f1.p1_2;

public final class BedSortedListCallback extends p1_2 {
  public final f1.k0_2 adapter;
  
  public BedSortedListCallback(BedListAdapter2 adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public final void a(int position, int count) {
    this.adapter.a.f(position, count);
  }
  
  @Override
  public final void b(int position, int count) {
    this.adapter.a.e(position, count);
  }
  
  @Override
  public final void c(int position, int count, Object payload) {
    this.adapter.a.d(position, count, payload);
  }
  
  /**
   * Orders by facility, then department, then bed number.
   */
  @Override
  public final int compare(Object a, Object b) {
    BedInfo bedA = (BedInfo) a;
    BedInfo bedB = (BedInfo) b;
    int result = StringUtils.compare(bedA.getFacility(), bedB.getFacility());
    if (result == 0) {
      result = StringUtils.compare(bedA.getDepartment(), bedB.getDepartment());
      if (result == 0) {
        String bedNoA = bedA.getBedNo();
        String bedNoB = bedB.getBedNo();
        result = StringUtils.compareBedNo(bedNoA, bedNoB);
      }
    }
    return result;
  }
  
  /**
   * d() compares whole beds with equals, while e() compares only device ids.
   */
  @Override
  public final boolean d(Object a, Object b) {
    BedInfo bedInfo = (BedInfo) a;
    BedInfo newBedInfo = (BedInfo) b;
    return bedInfo.equals((BedInfo) newBedInfo);
  }
  
  @Override
  public final boolean e(Object a, Object b) {
    BedInfo oldBedInfo = (BedInfo) a;
    BedInfo newBedInfo = (BedInfo) b;
    return oldBedInfo.equalDeviceId((BedInfo) newBedInfo);
  }
}
