/*
 * Handles clicks on the AddMeasurement screen, with kind choosing the action. Kind 0 closes the
 * screen without a result. Any other kind builds a new MemberMeasurement from six text inputs in a
 * fixed order, height, weight, biceps, chest, thighs and waist, stopping at the first blank one
 * and marking it "required". When all six are filled it stamps the current date, returns the
 * measurement in an Intent with result code 1027 and closes the screen. The activity's binding and
 * measurement fields are read and written directly throughout.
 */
package app.measure;

import android.content.Intent;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.TextView;

import app.binding3.InputFieldPair;
import app.model.MemberMeasurement;

import kotlin.text.StringsKt;

import prisavio.AppUtils;

import in.elrerel.mygym.ui.addmeasurement.AddMeasurement;

import kotlin.jvm.internal.Intrinsics;

public final class AddMeasurementClickListener implements View.OnClickListener {
    // 0: close the screen, otherwise: validate the inputs and return the measurement
    public final int kind;
    /**
     * The activity whose binding, measurement and result this listener works on; besides kind, the
     * listener keeps no state of its own.
     */
    public final AddMeasurement addMeasurement;

    /**
     * kind cannot change after construction, so closing and saving need two separate listener
     * instances.
     */
    public AddMeasurementClickListener(AddMeasurement addMeasurement, int i) {
        this.kind = i;
        this.addMeasurement = addMeasurement;
    }

    @Override
    public final void onClick(View view) {
        AddMeasurement addMeasurement = this.addMeasurement;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(addMeasurement, "this$0");
                // Finishing without setResult leaves the result code as RESULT_CANCELED, so the
                // caller gets no measurement and no Intent.
                addMeasurement.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(addMeasurement, "this$0");
                // A fresh object on every save click means values copied during an earlier failed
                // attempt are never carried into this one.
                addMeasurement.measurement = new MemberMeasurement();
                b_2 binding = addMeasurement.binding;
                TextView textView = null;
                // binding is an activity field that may still be unassigned; every read of it is
                // checked, and an unassigned one ends the click with
                // UninitializedPropertyAccessException rather than a return.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (StringsKt.isBlank(String.valueOf(((InputFieldPair) binding.e).text.getText()))) {
                    b_2 binding2 = addMeasurement.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((InputFieldPair) binding2.e).text.setError("required");
                    // Returning here means no other input is checked, so with height and waist
                    // both blank only height is marked.
                    return;
                } else {
                    MemberMeasurement memberMeasurement = addMeasurement.measurement;
                    if (memberMeasurement == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("measurement");
                        throw null;
                    }
                    b_2 binding3 = addMeasurement.binding;
                    if (binding3 != null) {
                        // The text is stored as typed, neither trimmed nor parsed, so " 172 "
                        // keeps its spaces and any non-blank text such as "abc" is accepted.
                        memberMeasurement.setHeight(String.valueOf(((InputFieldPair) binding3.e).text.getText()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The remaining inputs are checked one after another: each is stored only when all
                // earlier ones passed, and the first blank one is kept in textView for the error
                // below.
                b_2 binding4 = addMeasurement.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!StringsKt.isBlank(String.valueOf(((InputFieldPair) binding4.h).text.getText()))) {
                    MemberMeasurement memberMeasurement2 = addMeasurement.measurement;
                    if (memberMeasurement2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("measurement");
                        throw null;
                    }
                    b_2 binding5 = addMeasurement.binding;
                    if (binding5 != null) {
                        // For example, with height 172, weight 70 and biceps blank, the
                        // measurement holds height and weight, textView becomes the biceps input
                        // and the click ends at the shared setError without returning anything to
                        // the caller.
                        memberMeasurement2.setWeight(String.valueOf(((InputFieldPair) binding5.h).text.getText()));
                        b_2 binding6 = addMeasurement.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (StringsKt.isBlank(String.valueOf(((InputFieldPair) binding6.b).text.getText()))) {
                            b_2 binding7 = addMeasurement.binding;
                            if (binding7 != null) {
                                textView = ((InputFieldPair) binding7.b).text;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            MemberMeasurement memberMeasurement3 = addMeasurement.measurement;
                            if (memberMeasurement3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("measurement");
                                throw null;
                            }
                            b_2 binding8 = addMeasurement.binding;
                            if (binding8 != null) {
                                // Biceps is set only after weight passed; if chest is blank next,
                                // textView becomes the chest input and nothing further is read.
                                memberMeasurement3.setBiceps(String.valueOf(((InputFieldPair) binding8.b).text.getText()));
                                b_2 binding9 = addMeasurement.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (StringsKt.isBlank(String.valueOf(((InputFieldPair) binding9.c).text.getText()))) {
                                    b_2 binding10 = addMeasurement.binding;
                                    if (binding10 != null) {
                                        textView = ((InputFieldPair) binding10.c).text;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    MemberMeasurement memberMeasurement4 = addMeasurement.measurement;
                                    if (memberMeasurement4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("measurement");
                                        throw null;
                                    }
                                    b_2 binding11 = addMeasurement.binding;
                                    if (binding11 != null) {
                                        // Chest passed; thighs is checked next, so a blank thighs
                                        // input is the one flagged even when waist is also blank.
                                        memberMeasurement4.setChest(String.valueOf(((InputFieldPair) binding11.c).text.getText()));
                                        b_2 binding12 = addMeasurement.binding;
                                        if (binding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (StringsKt.isBlank(String.valueOf(((InputFieldPair) binding12.f).text.getText()))) {
                                            b_2 binding13 = addMeasurement.binding;
                                            if (binding13 != null) {
                                                textView = ((InputFieldPair) binding13.f).text;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            MemberMeasurement memberMeasurement5 = addMeasurement.measurement;
                                            if (memberMeasurement5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("measurement");
                                                throw null;
                                            }
                                            b_2 binding14 = addMeasurement.binding;
                                            if (binding14 != null) {
                                                // Waist is the last input checked; once it is
                                                // stored, all six measurement values are non-blank.
                                                memberMeasurement5.setThighs(String.valueOf(((InputFieldPair) binding14.f).text.getText()));
                                                b_2 binding15 = addMeasurement.binding;
                                                if (binding15 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else if (StringsKt.isBlank(String.valueOf(((InputFieldPair) binding15.g).text.getText()))) {
                                                    b_2 binding16 = addMeasurement.binding;
                                                    if (binding16 != null) {
                                                        textView = ((InputFieldPair) binding16.g).text;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    MemberMeasurement memberMeasurement6 = addMeasurement.measurement;
                                                    if (memberMeasurement6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("measurement");
                                                        throw null;
                                                    }
                                                    b_2 binding17 = addMeasurement.binding;
                                                    if (binding17 != null) {
                                                        memberMeasurement6.setWaist(String.valueOf(((InputFieldPair) binding17.g).text.getText()));
                                                        MemberMeasurement memberMeasurement7 = addMeasurement.measurement;
                                                        if (memberMeasurement7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("measurement");
                                                            throw null;
                                                        }
                                                        // The date is taken when saving succeeds, not when
                                                        // the screen opened, and it is set only after all
                                                        // six inputs passed.
                                                        String currentDate = AppUtils.getCurrentDate();
                                                        Intrinsics.checkNotNullExpressionValue(currentDate, "getCurrentDate()");
                                                        memberMeasurement7.setDate(currentDate);
                                                        // The result Intent carries no action or target; it
                                                        // only transports the measurement back to the
                                                        // activity that started this screen for a result.
                                                        Intent intent = new Intent();
                                                        MemberMeasurement memberMeasurement8 = addMeasurement.measurement;
                                                        if (memberMeasurement8 != null) {
                                                            intent.putExtra("intent_key", memberMeasurement8);
                                                            // The caller must match result code 1027, not
                                                            // RESULT_OK, and read the MemberMeasurement from the
                                                            // intent_key extra.
                                                            addMeasurement.setResult(1027, intent);
                                                            // setResult is called before finish because the
                                                            // result is handed to the caller as the activity
                                                            // finishes.
                                                            addMeasurement.finish();
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("measurement");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    b_2 binding18 = addMeasurement.binding;
                    if (binding18 != null) {
                        // Weight is the first of the five shared-error inputs; a blank weight
                        // leaves height already stored on a measurement that the next click
                        // replaces.
                        textView = ((InputFieldPair) binding18.h).text;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // textView is non-null here: every path reaching this line assigned it the first
                // blank input after height. Only that one input shows the error, so any later
                // blank inputs are flagged on later clicks.
                textView.setError("required");
                return;
        }
    }
}
