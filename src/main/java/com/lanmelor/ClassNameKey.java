package com.lanmelor;

/**
 * Key that pairs a Class with a name for hash-based lookups. equals and hashCode both use clazz
 * and name, and a null field only matches another null, so two keys built from the same class and
 * name are interchangeable. equals also requires the same runtime class, so a subclass instance is
 * never equal to a plain ClassNameKey. hashCode uses the 31 * result + field pattern and counts
 * each null as 0.
 */
public class ClassNameKey {
	    public final Class<?> clazz;
	    public final String name;
	    public ClassNameKey(Class<?> clazz, String name) {
	        this.clazz = clazz;
	        this.name = name;
	    }
	    public Class<?> getClazz() {
	        return clazz;
	    }

	    @Override
	    public boolean equals(Object obj) {
	        if (this == obj) {
	            return true;
	        }
	        if (obj == null) {
	            return false;
	        }
	        if (getClass() != obj.getClass()) {
	            return false;
	        }
	        ClassNameKey other = (ClassNameKey) obj;
	        if (clazz == null) {
	            if (other.clazz != null) {
	                return false;
	            }
	        } else if (!clazz.equals(other.clazz)) {
	            return false;
	        }
	        if (name == null) {
	            if (other.name != null) {
	                return false;
	            }
	        } else if (!name.equals(other.name)) {
	            return false;
	        }
	        return true;
	    }

	    public String getName() {
	        return name;
	    }

	    @Override
	    public int hashCode() {
	        final int prime = 31;
	        int result = 1;
	        result = prime * result + ((clazz == null) ? 0 : clazz.hashCode());
	        result = prime * result + ((name == null) ? 0 : name.hashCode());
	        return result;
	    }
	}
