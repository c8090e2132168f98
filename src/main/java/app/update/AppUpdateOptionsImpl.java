/*
 * Immutable value holding an update type and whether asset pack deletion is allowed, with
 * equality, hashing and text form all based on both fields.
 */
package app.update;

public final class AppUpdateOptionsImpl extends AppUpdateOptions {
  public final boolean allowAssetPackDeletion;
  public final int appUpdateType;

    public AppUpdateOptionsImpl(final int updateType, final boolean z) {
  	this.appUpdateType = updateType;
  	this.allowAssetPackDeletion = z;
    }
    
	@Override
	public final boolean isAllowAssetPackDeletion() {
	    return this.allowAssetPackDeletion;
	}
	
	@Override
	public final int getAppUpdateType() {
	    return this.appUpdateType;
	}
  
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        
        // Compares against any AppUpdateOptions through its getters, not only this class, so two
        // implementations with equal fields count as equal.
        if (!(obj instanceof AppUpdateOptions)) {
            return false;
        }
        
        final AppUpdateOptions options = (AppUpdateOptions) obj;
        
        if (this.appUpdateType == options.getAppUpdateType()) {
            if (this.allowAssetPackDeletion == options.isAllowAssetPackDeletion()) {
                return true;
            }
        } 
        return false;
    }
    
    @Override
    public final int hashCode() {
  	int type = this.appUpdateType;
  	// The multiplication may overflow int and wrap, which still gives a valid hash; 1231 and 1237
  	// are the values Boolean.hashCode uses for true and false.
  	return ((type ^ 1000003) * 1000003) ^ (this.allowAssetPackDeletion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
  	int type = this.appUpdateType;
  	boolean allow = this.allowAssetPackDeletion;
  	// Produces text such as AppUpdateOptions{appUpdateType=1, allowAssetPackDeletion=false}.
  	return new StringBuilder(73).append("AppUpdateOptions{appUpdateType=")
  							.append(type)
  							.append(", allowAssetPackDeletion=")
  							.append(allow)
  							.append("}")
  							.toString();
    }
}
