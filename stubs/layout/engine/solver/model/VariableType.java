package layout.engine.solver.model;

/**
 * Relocated copy of the constraint solver's variable kind (androidx constraintlayout-core
 * SolverVariable.Type), with the same constants.
 */
public enum VariableType {
    UNRESTRICTED,
    CONSTANT,
    SLACK,
    ERROR,
    UNKNOWN
}
