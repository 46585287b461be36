package app.table;

/**
 * The {@link NodeStyleSpec} under the name a {@link Provider} uses.
 */
public interface StyleSpec extends NodeStyleSpec {
}
