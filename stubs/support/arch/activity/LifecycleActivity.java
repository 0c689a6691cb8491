package support.arch.activity;

/**
 * Stand-in for a relocated copy of androidx.activity.ComponentActivity (the lifecycle-owning
 * activity): the real class.
 */
public class LifecycleActivity extends androidx.activity.ComponentActivity {
}
