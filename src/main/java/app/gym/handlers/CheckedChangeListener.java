/*
 * Keeps a shared selection list in step with one checkbox. Checking adds the item string and
 * unchecking removes it. Either way it raises a static changed flag on one of two screens, chosen
 * by kind. When the list is null, no list update happens, but the flag is still set.
 */
package app.gym.handlers;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.mygym.ui.syriToPlan.SyriToPlan;
import in.elrerel.mygym.ui.memberworkoutplan.MemberWorkoutPlan;

import java.util.List;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;

  public final RecyclerView.Adapter adapter;

  public final List selected;

  public final String item;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int adapter = kind;
    List selected = this.selected;
    String item = this.item;
    // Kind 0 flags MemberWorkoutPlan as changed; any other kind flags SyriToPlan. The list
    // handling is the same in both branches.
    switch (adapter){
      case 0:
        MemberWorkoutPlan.changed = true;
        if (isChecked) {
          if (selected != null) {
            selected.add(item);
          }
        } else if (selected != null) {
          selected.remove(item);
        }
        break;
      default:
        SyriToPlan.changed = true;
        if (isChecked) {
          if (selected != null) {
            selected.add(item);
          }
        } else if (selected != null) {
          selected.remove(item);
        }
        break;
    }
  }

  public CheckedChangeListener(RecyclerView.Adapter mealSection, List selected, String item, int kind) {
    this.kind = kind;
    this.adapter = mealSection;
    this.selected = selected;
    this.item = item;

  }
}
