package app.messages;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** The template sheet's view model: holds the data helper. */
public final class TemplateChooseViewModel extends ViewModel {
    public final PrisaVioHelper repository;

    public TemplateChooseViewModel(PrisaVioHelper repository) {
        this.repository = repository;
    }
}
