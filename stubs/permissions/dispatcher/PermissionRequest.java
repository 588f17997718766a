// Stand-in for PermissionsDispatcher's PermissionRequest, written for this project: a pending
// permission request that a rationale dialog lets go on (proceed) or drops (cancel).
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
