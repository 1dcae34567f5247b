/*
 * Process-wide singleton that remembers which main-page tab is selected, starting at 0.
 */
package com.pelvobex.manager.main;

public class MainPageManager {

    private static MainPageManager instance;

    public static MainPageManager getInstance() {
        // Locking the class keeps two threads from each creating an instance on first use.
        synchronized (MainPageManager.class) {
            if (instance == null) {
                instance = new MainPageManager();
            }
        }
        return instance;
    }

    private int currentTab;

    public MainPageManager() {
        currentTab = 0;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
