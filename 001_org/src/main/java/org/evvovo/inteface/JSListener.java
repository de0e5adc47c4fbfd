package org.evvovo.inteface;

/**
 * What the event pages' JavaScript asks of the screen that holds them: open the payment page, or
 * go back to the one-yuan purchase page.
 */
public interface JSListener {
    void pay();

    void showYiYuanGou();
}
