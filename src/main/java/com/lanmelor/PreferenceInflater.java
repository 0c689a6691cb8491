/*
 * Inflates a tree of preference objects from XML. inflate finds the first start tag, builds that
 * root object by reflection, picks the root group, and then inflateChildren walks the nested tags
 * recursively, adding each built object to its parent. Tag names without a dot are resolved in the
 * package of Preference, and (Context, AttributeSet) constructors are cached by tag name in a
 * static map shared by all instances. Intent and extra tags are not built as children; they are
 * applied to the enclosing preference. The constructorArgs array serves both as the reused
 * argument buffer and as the lock that serializes inflation on one instance.
 */
package com.lanmelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.PreferenceGroup;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PreferenceInflater {

	public static final Class[] constructorSignature = {Context.class, AttributeSet.class};

	/**
	 * Keyed by the tag name as written, so a short name and its fully qualified form are stored as
	 * separate entries.
	 */
	public static final HashMap constructorCache = new HashMap();

	/**
	 * Slot 0 holds the context and slot 1 the current AttributeSet; the array is reused for every
	 * instantiation, which is why inflateImpl locks on it.
	 */
	public final Object[] constructorArgs = new Object[2];

	public final Context context;

	public InflaterCallback listener;
	public String defaultPackage;
	private static final String TAG_EXTRA = "extra";
	private static final String TAG_INTENT = "intent";

	/**
	 * Constructor.	Create a new PreferenceInflater instance.
	 * @param context A Context to be used during inflation.
	 * @param listener Handed to the root group when it is created from the XML.
	 */
	public PreferenceInflater(Context context, InflaterCallback listener) {
		this.context = context;
		this.listener = listener;
		// The trailing dot lets a short tag name be appended directly, so a tag such as
		// PreferenceCategory resolves inside this package.
		defaultPackage = Preference.class.getPackage().getName() + ".";

	}


	public final void inflateChildren(XmlPullParser parser, Object parentParams, AttributeSet attrs) {
		try {
			// Depth of the parent tag; the loop stops at the END_TAG that returns to this depth,
			// or at the end of the document.
			final int depth = parser.getDepth();

			int type;

			while (((type=parser.next()) != XmlPullParser.END_TAG ||
						parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {

				// Text, comments and other tokens that are not start tags are skipped.
				if (type != XmlPullParser.START_TAG) {
					continue;
				}

				boolean handled = false;
				// The parent is cast to Preference for every start tag, including ordinary child
				// tags, so a parent that is not a Preference throws ClassCastException, which is
				// then rethrown unchanged.
				Preference mPreference = (Preference)parentParams;

				String nodeName = parser.getName();
				if (nodeName.equals(TAG_INTENT)) {
					Intent intent;
					try {
						intent = Intent.parseIntent(context.getResources(),
								parser, attrs);
					} catch (IOException e) {
						XmlPullParserException ex = new XmlPullParserException(
								"Error parsing preference");
						ex.initCause(e);
						throw ex;
					}

					if (intent != null) {
						final ComponentName cn = intent.getComponent();
						// A component with an empty package name is rebound to this context's
						// package, keeping its class name.
						if (cn != null && TextUtils.isEmpty(cn.getPackageName())) {
							intent.setComponent(new ComponentName(context, cn.getClassName()));
						}
						mPreference.setIntent(intent);
					}
					handled = true;
				}
				else if (nodeName.equals(TAG_EXTRA)) {
					// Extra values are written straight into the enclosing preference's own extras
					// bundle.
					context.getResources().parseBundleExtra(TAG_EXTRA, attrs, mPreference.getExtras());
					try {
						// Consumes everything nested inside the extra tag so that none of it is
						// inflated as a child.
						final int innerDepth = parser.getDepth();
						while (((type = parser.next()) != XmlPullParser.END_TAG ||
								parser.getDepth() > innerDepth) && type != XmlPullParser.END_DOCUMENT) {
								// Empty loop
						}
					} catch (IOException e) {
						XmlPullParserException ex = new XmlPullParserException(
								"Error parsing preference");
						ex.initCause(e);
						throw ex;
					}
					handled = true;
				}

				if (handled) {
					continue; // we've handled this tag, so continue to next token immediately
				}

				System.out.println("Now inflating tag: " + parser.getName());
				// Any other tag becomes a new object that is added to the parent and then, through
				// recursion, acts as the parent for its own nested tags.
				Object item = createView(parser, parser.getName(), attrs);
				System.out.println("Creating params from parent: " + parentParams);

				ParentGroup mParent = (ParentGroup)parentParams;

				mParent.addChild( item );
				System.out.println("-----> start inflating children");
				inflateChildren( parser, item, attrs );
				System.out.println("-----> done inflating children");
			}


		} catch (Throwable e) {
			// Every throwable, including checked XML and IO exceptions, propagates unchanged and
			// without being declared.
			throw sneakyThrow(e);
		}

	}

	public final Object createView(XmlPullParser xml, String name, AttributeSet attributes) {


		try {
			Object view = null;

			if (view == null) {
				// A name without a dot is a short name and gets the default package prefix; a
				// dotted name is used as the full class name.
				if (-1 == name.indexOf('.')) {

					view = instantiateView(name, defaultPackage, attributes);
				} else {
					view = instantiateView(name, null, attributes);
				}
			}
			return view;
		} catch (InflateException e) {
			throw e;

		} catch (ClassNotFoundException e) {
			InflateException ie = new InflateException(attributes
					.getPositionDescription()
					+ ": Error inflating class " + name);
			ie.initCause(e);
			throw ie;

		} catch (Exception e) {
			InflateException ie = new InflateException(attributes
					.getPositionDescription()
					+ ": Error inflating class " + name);
			ie.initCause(e);
			throw ie;
		}
	}

	/**
	 * With a null root, the newly built top-level object becomes the root and is bound to the
	 * listener; otherwise the given root is returned as it is.
	 */
	public ParentGroup chooseParent(ParentGroup parentGroup, boolean attachToRoot, ParentGroup firstChild) {

		PreferenceGroup rootGroup = (PreferenceGroup)parentGroup;
		PreferenceGroup mPreferenceGroup = (PreferenceGroup)firstChild;
		// without a given parent, the inflated top-level group becomes the root
		if (rootGroup == null) {
			mPreferenceGroup.bindManager(listener);
			rootGroup = mPreferenceGroup;
		}
		return rootGroup;

	}



	public final Object instantiateView(String name, String prefix, AttributeSet attrs) 
			throws ClassNotFoundException, InflateException {

		// On a cache miss, the class is loaded through the context's class loader and its
		// constructor is stored for later lookups of the same tag name.
		Constructor constructor = (Constructor) constructorCache.get(name);

		try {
			if (constructor == null) {
				// Class not found in the cache, see if it's real, and try to add it
				Class clazz = context.getClassLoader().loadClass(
						prefix != null ? (prefix + name) : name);
				constructor = clazz.getConstructor(constructorSignature);
				constructorCache.put(name, constructor);
			}
			// Slot 0 must already hold the context, which inflateImpl sets before it makes any
			// call here.
			Object[] args = constructorArgs;
			args[1] = attrs;
			return constructor.newInstance(args);

		} catch (NoSuchMethodException e) {
			InflateException ie = new InflateException(attrs.getPositionDescription()
					+ ": Error inflating class "
					+ (prefix != null ? (prefix + name) : name));
			ie.initCause(e);
			throw ie;

		} catch (ClassNotFoundException e) {
			// If loadClass fails, we should propagate the exception.
			throw e;

		} catch (Exception e) {
			String detail = constructor == null
					? ": Error inflating class, constructor == null"
					: ": Error inflating class " + constructor.getClass().getName();
			InflateException ie = new InflateException(attrs
					.getPositionDescription() + detail);
			ie.initCause(e);
			throw ie;
		}
	}


	public final Object inflateImpl(XmlPullParser parser, ParentGroup root, boolean attachToRoot) {

		// Serializes inflations on this instance, because constructorArgs is a shared mutable
		// buffer.
		synchronized (constructorArgs) {

			final AttributeSet attrs = Xml.asAttributeSet(parser);
			constructorArgs[0] = context;

			try {
				// Look for the root node.
				int type;
				// Skips the prolog, comments and whitespace until the first start tag is reached.
				while ((type = parser.next()) != XmlPullParser.START_TAG &&
						type != XmlPullParser.END_DOCUMENT) {
					// Empty loop
				}

				if (type != XmlPullParser.START_TAG) {
					throw new InflateException(parser.getPositionDescription()
							+ ": No start tag found!");
				}

				final String name = parser.getName();

				// The root tag's object must be a ParentGroup, otherwise this cast throws.
				ParentGroup temp = (ParentGroup)createView(parser, name, attrs);

				ParentGroup mParent = chooseParent(root, attachToRoot, temp);

				// Inflate all children under the chosen parent.
				inflateChildren( parser, mParent, attrs);

				return mParent;

			} catch (InflateException e) {
				throw e;

			} catch (XmlPullParserException e) {
				// XML and IO errors are wrapped in an InflateException; IO errors also carry the
				// parser position.
				InflateException ex = new InflateException(e.getMessage());
				ex.initCause(e);
				throw ex;

			} catch (IOException e) {
				InflateException ex = new InflateException(
						parser.getPositionDescription()
						+ ": " + e.getMessage());
				ex.initCause(e);
				throw ex;
			}
		}

	}



	public Object inflate(XmlPullParser parser, ParentGroup prentPreference, boolean isPreferenceRoot) {
		// a null parent means the inflated top-level group is returned as the root

		return inflateImpl( parser, prentPreference, isPreferenceRoot );
	}

	// rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
