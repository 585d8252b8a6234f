/*
 * A BaseTrigger built with true that always reports it is not lifecycle-triggered.
 */
package app.core;

class NonLifecycleTrigger extends BaseTrigger {
    public NonLifecycleTrigger() {
        super(true);
    }

    @Override
    public boolean isActivityLifecycleTriggered() {
        return false;
    }
}
