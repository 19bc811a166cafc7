package com.torvelia.mecha.resources;

public final class R
{
	private R()
	{
	}

	public static final class xml
	{
		private xml()
		{
		}
		public static final int network_security_config = 2131623937;
		public static final int provider_paths = 2131623938;
	}
	public static final class style
	{
		private style()
		{
		}
		public static final int BaseUnityTheme = 2131493024;
	}
	public static final class string
	{
		private string()
		{
		}
		public static final int app_name = 2131427367;
	}

	public static final class drawable
	{
		private drawable()
		{
		}
		public static final int ic_launcher = 2131099757;
	}
	
}
