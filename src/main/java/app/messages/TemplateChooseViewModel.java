package app.messages;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class TemplateChooseViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public TemplateChooseViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
