// Stand-in for the ad SDK's ad status type, which no registry here serves.
package modules.ads.sdk.client.api.callback.state;

/**
 * What became of an ad: shown, closed, or failed.
 */
public enum AdStatus {
    SHOW_SUCCESS,
    CLOSE,
    ERROR
}
