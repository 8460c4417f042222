/*
 * In MineAdapter, type is the tapped position and item is the entry's url.
 */
package com.quavero.clubcard.listener;

/**
 * Told which menu entry of the mine tab was tapped: its position and its action link.
 */
public interface MineItemListener {
    void onMineItemAction(int type, Object item);
}
