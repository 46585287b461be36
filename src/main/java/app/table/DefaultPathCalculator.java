package app.table;

/**
 * The path calculator of a profile by default: a {@link DefaultPathRouter}.
 */
public class DefaultPathCalculator extends DefaultPathRouter implements PathCalculator {
}
