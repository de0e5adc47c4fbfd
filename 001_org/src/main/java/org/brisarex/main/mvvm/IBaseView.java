package org.brisarex.main.mvvm;

/** What a view model may ask of its screen: show a short message. */
public interface IBaseView {
    /**
     * Called by view models; the implementation decides how the message appears.
     */
    void showMessage(String message);
}
