/*
 * Shows titled groups as RecyclerView rows, each with one checkbox per string. Mode 0 reads items
 * as ExerciseModel and lists its exercises; any other mode reads MealsModel and lists its food
 * items. selections maps a group name to the list of checked strings. Each checkbox's
 * CheckedChangeListener adds or removes its string in that list directly, so the caller sees edits
 * in the same map it supplied. The constructor leaves selections null, so setSelections must be
 * called before the first row binds.
 */
package app.gym.handlers;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meals.MealsModel;
import app.model.ExerciseModel;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

import java.util.List;
import java.util.Map;

public final class PlanAdapter extends RecyclerView.Adapter {
  /**
   * Rows are ExerciseModel when mode is 0 and MealsModel otherwise, cast without checks in
   * onBindViewHolder.
   */
  public final List items;

  public final Context context;
  public final int mode;
  /**
   * Keyed by the group's getName(). The list values are shared with the checkbox listeners, not
   * copied.
   */
  public Map selections;

  /**
   * Both branches return the same field whatever the mode.
   */
  public Map getSelections() {
      switch (mode){
          case 0:
              return this.selections;
          default:
              return this.selections;
      }

  }

  public void setSelections(Map list) {
      switch (mode){
          case 0:
            selections = list;
              break;
          default:
             selections = list;
              break;
      }
      }

  @Override
  public final int getItemCount() {
      int adapter = this.mode;
      List items = this.items;
       int mappedValue = 0;

      switch (adapter){
          case 0:
              Log.d("test", "getItemCount: " + items.size());
               mappedValue = items.size();
              break;
          default:
              Log.d("test", "getItemCount: " + items.size());
               mappedValue = items.size();

      }
      return mappedValue;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      int adapter = this.mode;
      Context context = this.context;
      List items = this.items;

      switch (adapter){
          case 0:
              MemberMealViewHolder mealHolder = (MemberMealViewHolder) holder;
              Log.d("test", "onBindViewHolder: " + position);
              // A recycled holder still carries children from its previous bind. All views are
              // therefore removed and the title re-added before the item boxes go in.
              ViewGroup viewGroup = mealHolder.itemLayout;
              viewGroup.removeAllViews();
              TextView textView = mealHolder.mealName;
              viewGroup.addView(textView);
              textView.setText(((ExerciseModel) items.get(position)).getName());
              ExerciseModel note = (ExerciseModel) items.get(position);
              List<String> exercise = note.getExercise();
              // A group name with no entry in selections gives null. Its boxes then start
              // unchecked, and their listeners skip list updates. Example: with selections
              // {"Chest": ["Push-up"]}, the Push-up box under Chest starts checked and any other
              // exercise's box starts unchecked.
              List selected = (List) selections.get(note.getName());
              for (String s : exercise) {
                  // Each row view is inflated without a parent, so layout params from the XML root
                  // are not applied.
                  View childView = LayoutInflater.from(context).inflate(R.layout.simple_mealitem_listview, null);
                  View whatsappView = childView.findViewById(R.id.mealItemTextView);
                  ((TextView) whatsappView).setText(s);
                  View mealItemCheckBox = childView.findViewById(R.id.mealItemCheckBox);
                  CheckBox checkBox = (CheckBox) mealItemCheckBox;
                  // setChecked runs before the listener is attached. Restoring the saved state
                  // therefore neither re-adds the string nor raises the changed flag. A freshly
                  // inflated box starts unchecked, so only the checked case needs setting.
                  if ((selected != null) && selected.contains(s)) {
                      checkBox.setChecked(true);
                  }
                  // Kind 0 makes the listener flag MemberWorkoutPlan as changed.
                  CheckedChangeListener listener = new CheckedChangeListener(this, selected, s, 0);
                  checkBox.setOnCheckedChangeListener(listener);
                  viewGroup.addView(childView);
              }
              break;
          default:
              // Same rebuild for meals, using food items and kind 1, so toggles flag SyriToPlan
              // instead.
              MemberMealViewHolder switchCmp = (MemberMealViewHolder) holder;
              ViewGroup sw_layout = switchCmp.itemLayout;
              sw_layout.removeAllViews();
              TextView tv = switchCmp.mealName;
              sw_layout.addView(tv);
              tv.setText(((MealsModel) items.get(position)).getName());
              MealsModel mealsModel = (MealsModel) items.get(position);
              List<String> foodItems = mealsModel.getFoodItems();
              List list = (List) selections.get(mealsModel.getName());
              for (String s : foodItems) {
                  View _childView = LayoutInflater.from(context).inflate(R.layout.simple_mealitem_listview, null);
                  View _tv = _childView.findViewById(R.id.mealItemTextView);
                  ((TextView) _tv).setText(s);
                  View itemCheckBox = _childView.findViewById(R.id.mealItemCheckBox);
                  CheckBox cb = (CheckBox) itemCheckBox;
                  if ((list != null) && list.contains(s)) {
                      cb.setChecked(true);
                  }
                  CheckedChangeListener listener = new CheckedChangeListener(this, list, s, 1);
                  cb.setOnCheckedChangeListener(listener);
                  sw_layout.addView(_childView);
              }
              break;
      }


  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      PlanAdapter mode = PlanAdapter.this;

      switch (mode.mode) {
          case 0:
              View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.dietplan_title_itemview, parent, false);
              return new MemberMealViewHolder(child);
          default:
              View child_ = LayoutInflater.from(parent.getContext()).inflate(R.layout.dietplan_title_itemview, parent, false);
              return new MemberMealViewHolder(child_);
      }

  }



    public PlanAdapter(List items, BaseActivity context, int kind) {
        super();
        this.mode = kind;
        this.items = items;
        this.context = context;
        // getSelections returns this same field, still null here, so the map has to come from
        // setSelections.
        this.selections = getSelections();
    }
}
