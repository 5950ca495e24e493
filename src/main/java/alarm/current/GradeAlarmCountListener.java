/*
 * Callback interface that receives a single alarm count.
 */
package alarm.current;

public interface GradeAlarmCountListener {
   void onGradeAlarmCount(int count);
}
