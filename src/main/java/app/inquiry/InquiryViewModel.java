/*
 * ViewModel whose only state is the PrisaVioHelper passed to its constructor, kept as a final
 * field.
 */
package app.inquiry;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class InquiryViewModel extends ViewModel {

   public final PrisaVioHelper dataMediator;

   public InquiryViewModel(PrisaVioHelper dataMediator) {
      super();
      this.dataMediator = dataMediator;
   }
}
