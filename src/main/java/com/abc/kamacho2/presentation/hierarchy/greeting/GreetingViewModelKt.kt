package com.abc.kamacho2.presentation.hierarchy.greeting
