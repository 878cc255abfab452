// Stand-in for the android.databinding runtime (not served in a fitting version): the
// DataBindingComponent interface the data-binding compiler generates. The app has no instance
// binding adapters, so it has no methods.
package android.databinding;

public interface DataBindingComponent {
}
