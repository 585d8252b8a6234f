package app.core;

/**
 * Cartoon stage: hands the finished picture to the group's output.
 */
public class OutputFilter extends SizeAwareFilter {
}
