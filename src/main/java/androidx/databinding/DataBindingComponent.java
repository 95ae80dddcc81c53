package androidx.databinding;

/**
 * The app's data-binding component (written by the data-binding compiler in a normal build). Every
 * binding adapter of the app is static, so the bindings fetch nothing from it and it declares no getters.
 */
public interface DataBindingComponent {
}
