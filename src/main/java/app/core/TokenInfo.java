package app.core;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface TokenInfo {
   @KeepForSdk
   String getId();

   @Nullable
   @KeepForSdk
   String getToken();
}
