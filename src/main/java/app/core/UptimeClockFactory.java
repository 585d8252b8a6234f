/*
 * Returns a single shared factory whose get asks UptimeClockModule for a clock. A null clock fails
 * at once with a NullPointerException carrying the given message.
 */
package app.core;

import com.google.android.datatransport.runtime.time.UptimeClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UptimeClockFactory implements Factory<UptimeClock> {
  private static final UptimeClockFactory INSTANCE = new UptimeClockFactory();

  public static UptimeClockFactory create() {
    return INSTANCE;
  }
  public static UptimeClock uptimeClock() {
    return Preconditions.checkNotNull(UptimeClockModule.uptimeClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UptimeClock get() {
    return uptimeClock();
  }
}
