// Stand-in for the Facebook SDK's on-device model (not in this source).
package app.ml;

public class MlModel {
}
