package app.core;

/**
 * The event of a view being attached to its window; {@link ViewAttachedEvent} is its value class.
 */
abstract class ViewAttachAttachedEvent extends ViewAttachEvent {
}
