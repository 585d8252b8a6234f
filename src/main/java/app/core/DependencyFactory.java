/*
 * Dagger factory that builds a new DatabaseUtils from four ValueProviders given at creation: two
 * UptimeClock values, a HandDataSource and a HandConfig. create and the constructor only store the
 * providers, and nothing is resolved until get is called.
 */
package app.core;

import dagger.internal.Factory;

public final class DependencyFactory implements Factory<DatabaseUtils> {
    private final ValueProvider<UptimeClock> firstProvider;
    private final ValueProvider<UptimeClock> secondProvider;
    private final ValueProvider<HandDataSource> thirdProvider;
    private final ValueProvider<HandConfig> fourthProvider;

    public DependencyFactory(ValueProvider<UptimeClock> firstProvider, ValueProvider<UptimeClock> secondProvider, ValueProvider<HandDataSource> thirdProvider, ValueProvider<HandConfig> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static DependencyFactory create(ValueProvider<UptimeClock> firstProvider, ValueProvider<UptimeClock> secondProvider, ValueProvider<HandDataSource> thirdProvider, ValueProvider<HandConfig> fourthProvider) {
        return new DependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Builds directly from ready values without providers; the last two Object arguments are cast,
     * so a value of another type throws ClassCastException.
     */
    public static DatabaseUtils newInstance(UptimeClock databaseName, UptimeClock databaseVersion, Object entities, Object typeResolver) {
        return new DatabaseUtils(databaseName, databaseVersion, (HandDataSource) entities, (HandConfig) typeResolver);
    }

    @Override
    public DatabaseUtils get() {
        // Every call asks each provider again and returns a new object.
        return new DatabaseUtils(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
