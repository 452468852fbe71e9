/*
 * Exposes the package-private StatsStore singleton to other packages through the StatsSink
 * interface.
 */
package app.network.stats;

public class StatsProvider {
    public static StatsSink getInstance() {
        return StatsStore.getInstance();
    }
}
